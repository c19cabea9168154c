package viewmodel;

import app.viewmodel.MediaViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class SecondFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<MediaViewModel> viewModelProvider;

    public SecondFactoryProvider(Provider<MediaViewModel> viewModelProvider) {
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
    public static SecondFactoryProvider create(Provider<MediaViewModel> viewModelProvider) {
        return new SecondFactoryProvider(viewModelProvider);
    }

    public static SecondViewModelFactory newInstance(Provider<MediaViewModel> viewModelProvider) {
        return new SecondViewModelFactory(viewModelProvider);
    }
}
