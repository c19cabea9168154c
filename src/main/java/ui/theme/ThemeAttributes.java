package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps an inflating context with the overlay style declared in a view's attributes, so that
 * views created from that context use the overlay theme.
 */
public class ThemeAttributes {
  /**
   * Index 0 is the platform theme attribute and index 1 its fallback; resolveThemeStyle reads them
   * by these positions, so the order must not change.
   */
  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] styleAttrs = {R.attr.materialThemeOverlay};

  /**
   * Reads the theme resource from the attributes.
   *
   * @param context The base context the views are inflated into.
   * @param attrs The attrs xml node.
   * @return The "theme" resource id, else the second entry of {@link #themeAttrs}, or 0 if neither is set.
   */
  public static int resolveThemeStyle(Context context, AttributeSet attrs) {
    // The first entry wins and the second is used only when the first is 0, so both unset gives 0.
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int androidTheme = a.getResourceId(0, 0);
    int appTheme = a.getResourceId(1, 0);
    // The TypedArray is recycled only after both ids are read; reading it afterwards is not
    // allowed.
    a.recycle();
    return androidTheme == 0 ? appTheme : androidTheme;
  }

  /**
   * Reads the overlay style resource from the attributes.
   *
   * @param context The base context the views are inflated into.
   * @param attrs The attrs xml node.
   * @return The overlay style resource id, or 0 if none is set.
   */
  public static int readStyleResId(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    // Default style attribute and resource are passed through, so the overlay can come from a
    // style as well as from the xml node.
    TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyle, defStyleRes);
    int style = a.getResourceId(0, 0);
    a.recycle();
    return style;
  }

  /**
   * Creates a context themed with the overlay style to use when creating a view.
   *
   * @param context The base context the views are inflated into.
   * @param attrs The attrs xml node.
   * @return A new themed Context, or the original Context if there is no overlay style to apply.
   */
  public static Context wrapWithStyle(
      Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    // An id of 0 means no overlay, and the original context comes back unchanged.
    int styleResId = readStyleResId(context, attrs, defStyle, defStyleRes);

    // No overlay style, or the context already uses it.
    if (styleResId == 0
        || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResId)) {
      return context;
    }
    Context newContext = new ContextThemeWrapper(context, styleResId);
    // Read from the base context, not the new one, so the theme attribute on the node is applied
    // on top of the overlay.
    int resId = resolveThemeStyle(context, attrs);
    if (resId != 0) {
      newContext.getTheme().applyStyle(resId, true);
    }
    return newContext;
  }
}
