package app.viewmodel;

import android.app.Application;

import u7.a_2;

/**
 * Builds a new SelectedCategoryViewModel on each get. Only the application provider is read.
 */
public final class SelectedCategoryViewModelFactory implements a7.c_2<SelectedCategoryViewModel> {

    public final a_2<Application> applicationProvider;

    public SelectedCategoryViewModelFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SelectedCategoryViewModelFactory create(a_2<Application> applicationProvider) {
        return new SelectedCategoryViewModelFactory(applicationProvider);
    }

    /**
     * Static helper used by get. Each call constructs a new instance.
     */
    public static SelectedCategoryViewModel provide(a_2<Application> applicationProvider) {
        return new SelectedCategoryViewModel(applicationProvider.get());
    }

    @Override
    public SelectedCategoryViewModel get() {
        return provide(applicationProvider);
    }
}
