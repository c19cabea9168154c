package viewmodel;

import app.viewmodel.SelectedCategoryViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class FifthFactoryProvider implements Provider<FifthViewModelFactory> {
    public final InstanceProvider<SelectedCategoryViewModel> viewModelProvider;

    public FifthFactoryProvider(InstanceProvider<SelectedCategoryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FifthViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory directly, without needing an existing
     * instance.
     */
    public static FifthFactoryProvider create(InstanceProvider<SelectedCategoryViewModel> viewModelProvider) {
        return new FifthFactoryProvider(viewModelProvider);
    }

    public static FifthViewModelFactory newInstance(InstanceProvider<SelectedCategoryViewModel> viewModelProvider) {
        return new FifthViewModelFactory(viewModelProvider);
    }
}
