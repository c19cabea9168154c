package app.viewmodel;

import android.app.Application;

import app.classify.FolderWatcherViewModel;

import u7.a_2;

/**
 * Builds a new FolderViewModel on each get from the application and folder watcher providers.
 */
public final class FolderViewModelFactory implements a7.c_2<FolderViewModel> {

    public final a_2<Application> applicationProvider;
    public final a_2<FolderWatcherViewModel> repositoryProvider;

    public FolderViewModelFactory(a_2<Application> applicationProvider, a_2<FolderWatcherViewModel> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FolderViewModelFactory create(
        a_2<Application> applicationProvider,
        a_2<FolderWatcherViewModel> repositoryProvider
    ) {
        return new FolderViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Providers are read in constructor order. The watcher is stopped in onCleared, so it is
     * shared only while the model is alive.
     */
    public static FolderViewModel provide(
        a_2<Application> applicationProvider,
        a_2<FolderWatcherViewModel> repositoryProvider
    ) {
        return new FolderViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public FolderViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
