package app.viewmodel;

import android.app.Application;

import app.classify.ContentViewModel;

import u7.a_2;

/**
 * Builds a new CategoryListViewModel on each get from the application and content providers.
 */
public final class CategoryListViewModelFactory implements a7.c_2<CategoryListViewModel> {

    public final a_2<Application> applicationProvider;
    public final a_2<ContentViewModel> repositoryProvider;

    public CategoryListViewModelFactory(a_2<Application> applicationProvider, a_2<ContentViewModel> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CategoryListViewModelFactory create(
        a_2<Application> applicationProvider,
        a_2<ContentViewModel> repositoryProvider
    ) {
        return new CategoryListViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Reads the application provider, then the content provider. The constructor loads categories
     * at once.
     */
    public static CategoryListViewModel provide(
        a_2<Application> applicationProvider,
        a_2<ContentViewModel> repositoryProvider
    ) {
        return new CategoryListViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public CategoryListViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
