/*
 * Produces HomeVmFactory objects from one stored Provider of HomeViewModel and exposes them as a
 * Provider of ViewModelProvider.Factory.
 */
package viewmodel;

import app.viewmodel.HomeViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class HomeVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<HomeViewModel> viewModelProvider;

    public HomeVmFactoryProvider(Provider<HomeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public HomeVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    public static HomeVmFactoryProvider create(Provider<HomeViewModel> viewModelProvider) {
        return new HomeVmFactoryProvider(viewModelProvider);
    }

    public static HomeVmFactory newInstance(Provider<HomeViewModel> viewModelProvider) {
        return new HomeVmFactory(viewModelProvider);
    }
}
