/*
 * Dagger factory wiring for HomeViewModel. The static provide can be called without a factory
 * instance, and it resolves both providers at call time. A provider that yields a new
 * ClassifyRepository each time therefore gives each view model its own repository, while a scoped
 * provider shares one. create and the constructor only store the providers and resolve nothing.
 */
package app.viewmodel;

import android.app.Application;

import app.classify.ClassifyRepository;

import javax.inject.Provider;

/**
 * Builds a new HomeViewModel on each get from the application and ClassifyRepository providers.
 */
public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {

    public final Provider<Application> applicationProvider;
    public final Provider<ClassifyRepository> repositoryProvider;

    public HomeViewModelFactory(Provider<Application> applicationProvider, Provider<ClassifyRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static HomeViewModelFactory create(Provider<Application> applicationProvider, Provider<ClassifyRepository> repositoryProvider) {
        return new HomeViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static HomeViewModel provide(Provider<Application> applicationProvider, Provider<ClassifyRepository> repositoryProvider) {
        return new HomeViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public HomeViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
