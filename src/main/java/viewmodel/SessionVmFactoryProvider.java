/*
 * Creates SessionVmFactory objects from one stored Provider of SessionViewModel and exposes them
 * through the generic Provider of ViewModelProvider.Factory.
 */
package viewmodel;

import app.viewmodel.SessionViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class SessionVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<SessionViewModel> viewModelProvider;

    public SessionVmFactoryProvider(Provider<SessionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SessionVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    public static SessionVmFactoryProvider create(Provider<SessionViewModel> viewModelProvider) {
        return new SessionVmFactoryProvider(viewModelProvider);
    }

    public static SessionVmFactory newInstance(Provider<SessionViewModel> viewModelProvider) {
        return new SessionVmFactory(viewModelProvider);
    }
}
