/*
 * Wraps a Provider of MediaViewModel and hands out MediaVmFactory objects through the generic
 * Provider of ViewModelProvider.Factory interface.
 */
package viewmodel;

import app.viewmodel.MediaViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class MediaVmFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<MediaViewModel> viewModelProvider;

    public MediaVmFactoryProvider(Provider<MediaViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public MediaVmFactory get() {
        return newInstance(this.viewModelProvider);
    }

    public static MediaVmFactoryProvider create(Provider<MediaViewModel> viewModelProvider) {
        return new MediaVmFactoryProvider(viewModelProvider);
    }

    public static MediaVmFactory newInstance(Provider<MediaViewModel> viewModelProvider) {
        return new MediaVmFactory(viewModelProvider);
    }
}
