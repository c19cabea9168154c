/*
 * Creates HomeViewModel instances for ViewModelProvider by asking an injected Provider, rejecting
 * every other requested class with a RuntimeException.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.HomeViewModel;
import javax.inject.Provider;

public final class HomeVmFactory implements ViewModelProvider.Factory {
    public final Provider<HomeViewModel> viewModelProvider;

    public HomeVmFactory(Provider<HomeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.equals(HomeViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        // Each create calls the provider's get, so whether instances are shared depends on that
        // provider.
        return (T) this.viewModelProvider.get();
    }
}
