package app.classify;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.SchedulerProvider;

/**
 * A Dagger factory. Every get call resolves the scheduler provider again and returns a new view
 * model.
 */
public final class FolderWatcherViewModel_Factory implements Factory<FolderWatcherViewModel> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public FolderWatcherViewModel_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static FolderWatcherViewModel_Factory create(
            Provider<SchedulerProvider> schedulerProvider) {
        return new FolderWatcherViewModel_Factory(schedulerProvider);
    }

    /**
     * Builds the view model directly, with no provider lookup.
     */
    public static FolderWatcherViewModel newInstance(SchedulerProvider schedulerProvider) {
        return new FolderWatcherViewModel(schedulerProvider);
    }

    @Override
    public FolderWatcherViewModel get() {
        return newInstance(schedulerProvider.get());
    }
}
