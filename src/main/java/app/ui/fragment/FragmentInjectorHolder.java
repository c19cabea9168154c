/*
 * Exposes a Dagger injector that supplies dependencies to Fragment instances.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentInjectorHolder {

    dagger.android.AndroidInjector<Fragment> getFragmentInjector();
}
