/*
 * Builds CategoryListViewModel instances for the lifecycle library's ViewModelProvider by handing
 * each request to an injected Provider, after rejecting any other requested class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CategoryListViewModel;
import javax.inject.Provider;

public final class CategoryListVmFactory implements ViewModelProvider.Factory {
    public final Provider<CategoryListViewModel> viewModelProvider;

    public CategoryListVmFactory(Provider<CategoryListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Exact equality is required, so subclasses and superclasses are rejected too; a null
        // class throws NullPointerException.
        if (!modelClass.equals(CategoryListViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        return (T) this.viewModelProvider.get();
    }
}
