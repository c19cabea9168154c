/*
 * Supplies CategoryListVmFactory objects as a Provider of ViewModelProvider.Factory, wrapping one
 * stored Provider of CategoryListViewModel; no view model is built until a returned factory's
 * create is called.
 */
package viewmodel;

import app.viewmodel.CategoryListViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class CategoryListVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<CategoryListViewModel> viewModelProvider;

    public CategoryListVmFactoryProvider(Provider<CategoryListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public CategoryListVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    public static CategoryListVmFactoryProvider create(Provider<CategoryListViewModel> viewModelProvider) {
        return new CategoryListVmFactoryProvider(viewModelProvider);
    }

    public static CategoryListVmFactory newInstance(Provider<CategoryListViewModel> viewModelProvider) {
        return new CategoryListVmFactory(viewModelProvider);
    }
}
