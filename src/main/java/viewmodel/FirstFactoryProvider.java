package viewmodel;

import app.viewmodel.SessionViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class FirstFactoryProvider implements Provider<FirstViewModelFactory> {
    public final InstanceProvider<SessionViewModel> viewModelProvider;

    public FirstFactoryProvider(InstanceProvider<SessionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FirstViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory without needing an existing instance.
     */
    public static FirstFactoryProvider create(InstanceProvider<SessionViewModel> viewModelProvider) {
        return new FirstFactoryProvider(viewModelProvider);
    }

    public static FirstViewModelFactory newInstance(InstanceProvider<SessionViewModel> viewModelProvider) {
        return new FirstViewModelFactory(viewModelProvider);
    }
}
