package app.ui.fragment2;

import androidx.fragment.app.Fragment;

public interface FragmentViewModelHolder {

    /**
     * Lets a holder expose its fragment-scoped view model accessor to callers without knowing its
     * concrete type.
     */
    dagger.android.AndroidInjector<Fragment> getFragmentViewModel();
}
