package viewmodel;

import app.viewmodel.SelectedCategoryViewModel;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;


public final class FifthFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final Provider<SelectedCategoryViewModel> viewModelProvider;

    public FifthFactoryProvider(Provider<SelectedCategoryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FifthViewModelFactory get() {
        // Returns a new factory on every call, and all of them share the one injected
        // viewModelProvider.
        return newInstance(this.viewModelProvider);
    }

    /**
     * These static helpers build the provider or a factory directly, without needing an existing
     * instance.
     */
    public static FifthFactoryProvider create(Provider<SelectedCategoryViewModel> viewModelProvider) {
        return new FifthFactoryProvider(viewModelProvider);
    }

    public static FifthViewModelFactory newInstance(Provider<SelectedCategoryViewModel> viewModelProvider) {
        return new FifthViewModelFactory(viewModelProvider);
    }
}
