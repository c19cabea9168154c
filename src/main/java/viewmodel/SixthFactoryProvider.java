package viewmodel;

import app.viewmodel.FolderViewModel;
import binding.Provider;
import inject.InstanceProvider;

public final class SixthFactoryProvider implements Provider<SixthViewModelFactory> {
    public final InstanceProvider<FolderViewModel> viewModelProvider;

    public SixthFactoryProvider(InstanceProvider<FolderViewModel> viewModelProvider) {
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
    public static SixthFactoryProvider create(InstanceProvider<FolderViewModel> viewModelProvider) {
        return new SixthFactoryProvider(viewModelProvider);
    }

    public static SixthViewModelFactory newInstance(InstanceProvider<FolderViewModel> viewModelProvider) {
        return new SixthViewModelFactory(viewModelProvider);
    }
}
