/*
 * Builds SelectedCategoryViewModel instances for ViewModelProvider by delegating to an injected
 * Provider, refusing any other requested class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.SelectedCategoryViewModel;
import javax.inject.Provider;

public final class SelectedCategoryVmFactory implements ViewModelProvider.Factory {
    public final Provider<SelectedCategoryViewModel> viewModelProvider;

    public SelectedCategoryVmFactory(Provider<SelectedCategoryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check uses exact class equality, so only SelectedCategoryViewModel passes and a null
        // argument throws NullPointerException.
        if (!modelClass.equals(SelectedCategoryViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        return (T) this.viewModelProvider.get();
    }
}
