/*
 * Serves MediaViewModel instances to ViewModelProvider through an injected Provider, and throws a
 * RuntimeException naming the class for any other request.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.MediaViewModel;
import javax.inject.Provider;

public final class MediaVmFactory implements ViewModelProvider.Factory {
    public final Provider<MediaViewModel> viewModelProvider;

    public MediaVmFactory(Provider<MediaViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only MediaViewModel itself passes; its subclasses are refused, since equality rather
        // than assignability is tested.
        if (!modelClass.equals(MediaViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        return (T) this.viewModelProvider.get();
    }
}
