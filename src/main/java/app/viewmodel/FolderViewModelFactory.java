/*
 * Dagger factory producing FolderViewModel instances from an Application provider and a
 * FolderWatcherRepository provider. Every get() goes through the static provide, which pulls a
 * fresh value from each provider and calls the constructor, so no instance is cached here. create
 * builds the factory itself from the same two providers.
 */
package app.viewmodel;

import android.app.Application;

import app.classify.FolderWatcherRepository;

import javax.inject.Provider;

public final class FolderViewModelFactory implements dagger.internal.Factory<FolderViewModel> {

    public final Provider<Application> applicationProvider;
    public final Provider<FolderWatcherRepository> repositoryProvider;

    public FolderViewModelFactory(Provider<Application> applicationProvider, Provider<FolderWatcherRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FolderViewModelFactory create(
        Provider<Application> applicationProvider,
        Provider<FolderWatcherRepository> repositoryProvider
    ) {
        return new FolderViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static FolderViewModel provide(
        Provider<Application> applicationProvider,
        Provider<FolderWatcherRepository> repositoryProvider
    ) {
        return new FolderViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public FolderViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
