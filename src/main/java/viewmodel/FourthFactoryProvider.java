package viewmodel;

import app.viewmodel.CategoryListViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class FourthFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<CategoryListViewModel> viewModelProvider;

    public FourthFactoryProvider(Provider<CategoryListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FourthViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory directly, without needing an existing
     * instance.
     */
    public static FourthFactoryProvider create(Provider<CategoryListViewModel> viewModelProvider) {
        return new FourthFactoryProvider(viewModelProvider);
    }

    public static FourthViewModelFactory newInstance(Provider<CategoryListViewModel> viewModelProvider) {
        return new FourthViewModelFactory(viewModelProvider);
    }
}
