package viewmodel;

import app.viewmodel.MediaViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class SecondFactoryProvider implements Provider<SecondViewModelFactory> {
    public final InstanceProvider<MediaViewModel> viewModelProvider;

    public SecondFactoryProvider(InstanceProvider<MediaViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SecondViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory without needing an existing instance.
     */
    public static SecondFactoryProvider create(InstanceProvider<MediaViewModel> viewModelProvider) {
        return new SecondFactoryProvider(viewModelProvider);
    }

    public static SecondViewModelFactory newInstance(InstanceProvider<MediaViewModel> viewModelProvider) {
        return new SecondViewModelFactory(viewModelProvider);
    }
}
