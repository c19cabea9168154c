package viewmodel;

import app.viewmodel.HomeViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class ThirdFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<HomeViewModel> viewModelProvider;

    public ThirdFactoryProvider(Provider<HomeViewModel> viewModelProvider) {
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
    public static ThirdFactoryProvider create(Provider<HomeViewModel> viewModelProvider) {
        return new ThirdFactoryProvider(viewModelProvider);
    }

    public static ThirdViewModelFactory newInstance(Provider<HomeViewModel> viewModelProvider) {
        return new ThirdViewModelFactory(viewModelProvider);
    }
}
