/*
 * Dagger factory for SelectedCategoryViewModel, which needs only the Application. get() forwards
 * to the static provide, which resolves the provider and constructs a new view model on every
 * call. create wraps the constructor so callers need not use new.
 */
package app.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class SelectedCategoryViewModelFactory implements dagger.internal.Factory<SelectedCategoryViewModel> {

    public final Provider<Application> applicationProvider;

    public SelectedCategoryViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SelectedCategoryViewModelFactory create(Provider<Application> applicationProvider) {
        return new SelectedCategoryViewModelFactory(applicationProvider);
    }

    public static SelectedCategoryViewModel provide(Provider<Application> applicationProvider) {
        return new SelectedCategoryViewModel(applicationProvider.get());
    }

    @Override
    public SelectedCategoryViewModel get() {
        return provide(applicationProvider);
    }
}
