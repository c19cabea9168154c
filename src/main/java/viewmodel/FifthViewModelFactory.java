package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.SelectedCategoryViewModel;
import inject.InstanceProvider;

public final class FifthViewModelFactory implements ViewModelProvider.Factory {
    public final InstanceProvider<SelectedCategoryViewModel> viewModelProvider;

    public FifthViewModelFactory(InstanceProvider<SelectedCategoryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Uses equals, not isAssignableFrom, so only SelectedCategoryViewModel itself passes; any
        // other class, subclasses included, gets a RuntimeException.
        if (!modelClass.equals(SelectedCategoryViewModel.class)) {
            throw new RuntimeException("unsupported view model class: " + modelClass);
        }
        Object obj = this.viewModelProvider.get();
        return (T) obj;
    }
}
