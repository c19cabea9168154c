package app.viewmodel;

import android.app.Application;

import app.classify.ClassifyViewModel;

import u7.a_2;

/**
 * Builds a new HomeViewModel on each get from the application and ClassifyViewModel providers.
 */
public final class HomeViewModelFactory implements a7.c_2<HomeViewModel> {

    public final a_2<Application> applicationProvider;
    public final a_2<ClassifyViewModel> repositoryProvider;

    public HomeViewModelFactory(a_2<Application> applicationProvider, a_2<ClassifyViewModel> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static HomeViewModelFactory create(a_2<Application> applicationProvider, a_2<ClassifyViewModel> repositoryProvider) {
        return new HomeViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Static variant used both by get and directly. No instance is cached.
     */
    public static HomeViewModel provide(a_2<Application> applicationProvider, a_2<ClassifyViewModel> repositoryProvider) {
        return new HomeViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public HomeViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
