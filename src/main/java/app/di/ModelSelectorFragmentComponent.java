/*
 * Contract for injecting ModelSelectorFragment. Its Builder is the AndroidInjector builder that
 * Dagger uses to create the injector.
 */
package app.di;

import app.ui.fragment.ModelSelectorFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the model selector dialog.
 */
public interface ModelSelectorFragmentComponent extends AndroidInjector<ModelSelectorFragment> {

    abstract class Builder extends AndroidInjector.Builder<ModelSelectorFragment> {}
}
