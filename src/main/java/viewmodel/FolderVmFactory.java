/*
 * Hands FolderViewModel instances to the lifecycle library's ViewModelProvider by delegating to an
 * injected Provider, and refuses requests for any other class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.FolderViewModel;
import javax.inject.Provider;

public final class FolderVmFactory implements ViewModelProvider.Factory {
    public final Provider<FolderViewModel> viewModelProvider;

    public FolderVmFactory(Provider<FolderViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.equals(FolderViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        // The unchecked cast matches because the check above leaves T equal to FolderViewModel.
        return (T) this.viewModelProvider.get();
    }
}
