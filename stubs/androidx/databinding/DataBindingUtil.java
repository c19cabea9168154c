// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// sets an activity's layout and returns the binding the app's mapper makes for it.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds the first child only; the library binds all children when there are several.
        return (T) mapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
