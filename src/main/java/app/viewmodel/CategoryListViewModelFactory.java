/*
 * Dagger factory that builds a CategoryListViewModel from an Application provider and a
 * ContentRepository provider. get() delegates to the static provide, which calls get() on both
 * providers every time, so each call constructs a new view model. Whether the repository is shared
 * between view models depends on how its provider is scoped. create is a static shorthand for the
 * constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.classify.ContentRepository;

import javax.inject.Provider;

public final class CategoryListViewModelFactory implements dagger.internal.Factory<CategoryListViewModel> {

    public final Provider<Application> applicationProvider;
    public final Provider<ContentRepository> repositoryProvider;

    public CategoryListViewModelFactory(Provider<Application> applicationProvider, Provider<ContentRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CategoryListViewModelFactory create(
        Provider<Application> applicationProvider,
        Provider<ContentRepository> repositoryProvider
    ) {
        return new CategoryListViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static CategoryListViewModel provide(
        Provider<Application> applicationProvider,
        Provider<ContentRepository> repositoryProvider
    ) {
        return new CategoryListViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public CategoryListViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
