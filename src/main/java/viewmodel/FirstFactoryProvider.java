package viewmodel;

import app.viewmodel.SessionViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class FirstFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<SessionViewModel> viewModelProvider;

    public FirstFactoryProvider(Provider<SessionViewModel> viewModelProvider) {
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
    public static FirstFactoryProvider create(Provider<SessionViewModel> viewModelProvider) {
        return new FirstFactoryProvider(viewModelProvider);
    }

    public static FirstViewModelFactory newInstance(Provider<SessionViewModel> viewModelProvider) {
        return new FirstViewModelFactory(viewModelProvider);
    }
}
