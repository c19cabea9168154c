package viewmodel;

import app.viewmodel.CategoryListViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class FourthFactoryProvider implements Provider<FourthViewModelFactory> {
    public final InstanceProvider<CategoryListViewModel> viewModelProvider;

    public FourthFactoryProvider(InstanceProvider<CategoryListViewModel> viewModelProvider) {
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
    public static FourthFactoryProvider create(InstanceProvider<CategoryListViewModel> viewModelProvider) {
        return new FourthFactoryProvider(viewModelProvider);
    }

    public static FourthViewModelFactory newInstance(InstanceProvider<CategoryListViewModel> viewModelProvider) {
        return new FourthViewModelFactory(viewModelProvider);
    }
}
