/*
 * Wraps a Provider of FolderViewModel and produces FolderVmFactory objects from it, exposing them
 * through the generic Provider of ViewModelProvider.Factory.
 */
package viewmodel;

import app.viewmodel.FolderViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class FolderVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<FolderViewModel> viewModelProvider;

    public FolderVmFactoryProvider(Provider<FolderViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FolderVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    /**
     * Static entry points: create builds this provider, newInstance builds a factory directly, and
     * get reuses newInstance, returning a new factory each call.
     */
    public static FolderVmFactoryProvider create(Provider<FolderViewModel> viewModelProvider) {
        return new FolderVmFactoryProvider(viewModelProvider);
    }

    public static FolderVmFactory newInstance(Provider<FolderViewModel> viewModelProvider) {
        return new FolderVmFactory(viewModelProvider);
    }
}
