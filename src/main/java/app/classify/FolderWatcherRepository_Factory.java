/*
 * Dagger factory for FolderWatcherRepository. get() takes the scheduler provider's current value
 * and builds a new repository on every call, create wraps the provider, and newInstance calls the
 * constructor directly.
 */
package app.classify;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.SchedulerProvider;

public final class FolderWatcherRepository_Factory implements Factory<FolderWatcherRepository> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public FolderWatcherRepository_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static FolderWatcherRepository_Factory create(
            Provider<SchedulerProvider> schedulerProvider) {
        return new FolderWatcherRepository_Factory(schedulerProvider);
    }

    public static FolderWatcherRepository newInstance(SchedulerProvider schedulerProvider) {
        return new FolderWatcherRepository(schedulerProvider);
    }

    @Override
    public FolderWatcherRepository get() {
        return newInstance(schedulerProvider.get());
    }
}
