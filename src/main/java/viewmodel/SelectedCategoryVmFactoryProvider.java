/*
 * Supplies SelectedCategoryVmFactory instances to dependency injection: get builds a fresh factory
 * around the held view-model provider on every call, caching none, and the static create and
 * newInstance do the same two constructions without an instance.
 */
package viewmodel;

import app.viewmodel.SelectedCategoryViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class SelectedCategoryVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<SelectedCategoryViewModel> viewModelProvider;

    public SelectedCategoryVmFactoryProvider(Provider<SelectedCategoryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Narrowing the return type compiles only because SelectedCategoryVmFactory implements
     * ViewModelProvider.Factory.
     */
    @Override
    public SelectedCategoryVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    public static SelectedCategoryVmFactoryProvider create(Provider<SelectedCategoryViewModel> viewModelProvider) {
        return new SelectedCategoryVmFactoryProvider(viewModelProvider);
    }

    public static SelectedCategoryVmFactory newInstance(Provider<SelectedCategoryViewModel> viewModelProvider) {
        return new SelectedCategoryVmFactory(viewModelProvider);
    }
}
