package viewmodel;

import app.viewmodel.FolderViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class SixthFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<FolderViewModel> viewModelProvider;

    public SixthFactoryProvider(Provider<FolderViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SixthViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory without needing an existing instance.
     */
    public static SixthFactoryProvider create(Provider<FolderViewModel> viewModelProvider) {
        return new SixthFactoryProvider(viewModelProvider);
    }

    public static SixthViewModelFactory newInstance(Provider<FolderViewModel> viewModelProvider) {
        return new SixthViewModelFactory(viewModelProvider);
    }
}
