// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// the base of the app's binding classes, holding the layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * The component is dropped here; the library keeps it.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
