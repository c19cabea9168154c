package viewmodel;

import app.viewmodel.HomeViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class ThirdFactoryProvider implements Provider<ThirdViewModelFactory> {
    public final InstanceProvider<HomeViewModel> viewModelProvider;

    public ThirdFactoryProvider(InstanceProvider<HomeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ThirdViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory without an existing instance.
     */
    public static ThirdFactoryProvider create(InstanceProvider<HomeViewModel> viewModelProvider) {
        return new ThirdFactoryProvider(viewModelProvider);
    }

    public static ThirdViewModelFactory newInstance(InstanceProvider<HomeViewModel> viewModelProvider) {
        return new ThirdViewModelFactory(viewModelProvider);
    }
}
