/*
 * Sets a BaseViewModelActivity's vmFactory from outside the class; this must happen before
 * onCreate reads it.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.RepositoryViewModel;

public final class VmFactoryInjector<T extends RepositoryViewModel> {

    public static <T extends RepositoryViewModel> void injectVmFactory(BaseViewModelActivity<T> instance,
        ViewModelProvider.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
