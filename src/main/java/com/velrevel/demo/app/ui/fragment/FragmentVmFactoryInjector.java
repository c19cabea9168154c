package com.velrevel.demo.app.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ModelSelectorFragment;

public final class FragmentVmFactoryInjector {

    /**
     * Only assigns the factory to the fragment's vmFactory field.
     */
    public static void injectVmFactory(ModelSelectorFragment instance, ViewModelProvider.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
