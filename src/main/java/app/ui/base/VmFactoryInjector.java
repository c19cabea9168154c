package app.ui.base;

import androidx.lifecycle.i0_2;

import app.viewmodel.RepositoryViewModel;

public final class VmFactoryInjector<T extends RepositoryViewModel> {

    public static <T extends RepositoryViewModel> void injectVmFactory(BaseViewModelActivity<T> instance,
        i0_2.b_2 vmFactory) {
        // Must run before the activity's onCreate, which builds the view model from this factory.
        instance.vmFactory = vmFactory;
    }
}
