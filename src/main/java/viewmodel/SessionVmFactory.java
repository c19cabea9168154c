/*
 * Supplies SessionViewModel instances to ViewModelProvider via an injected Provider, throwing a
 * RuntimeException for any other requested class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.SessionViewModel;
import javax.inject.Provider;

public final class SessionVmFactory implements ViewModelProvider.Factory {
    public final Provider<SessionViewModel> viewModelProvider;

    public SessionVmFactory(Provider<SessionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.equals(SessionViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        // The unchecked cast holds because the check leaves T equal to SessionViewModel; the
        // provider decides whether each call yields a new instance.
        return (T) this.viewModelProvider.get();
    }
}
