/*
 * TextView that, when the theme attribute textAppearanceLineHeightEnabled is true or absent, takes
 * its line height from a text appearance. The constructor wraps the context through
 * ThemeAttributes before the superclass sees it, then calls initLineHeight. That method leaves
 * line height alone if the view's own attributes or style already set one. Otherwise it finds the
 * android:textAppearance resource and applies that appearance's lineHeight in pixels. Later
 * setTextAppearance calls apply the new appearance's line height without that explicit-attribute
 * check.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import ui.theme.ThemeAttributes;

public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(Context context, AttributeSet attrs) {
        // Delegates with textViewStyle as the default style attribute and no default style
        // resource.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * 读取 style (或布局 xml) 里引用的资源 id，没有时返回 -1。
     */
    public static int readLineHeightResourceId(Resources.Theme theme, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        TypedArray ta =
            theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // Returns the android:textAppearance reference, or -1 when none is set; recycle must come
        // only after this read.
        int resourceId = ta.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        ta.recycle();
        return resourceId;
    }

    /**
     * 按优先级从一个 TypedArray 中解析数值类 attr。
     */
    public static int resolveFirstResourceId(Context context, TypedArray ta, int... indexes) {
        int result = -1;
        // Tries the indexes in order and stops at the first non-negative pixel size. For example,
        // if android:lineHeight is unset it gives -1, and a lineHeight of 20dp at density 2.0 then
        // gives 40.
        for (int i = 0; i < indexes.length && result < 0; i++) {
            result = MaterialResources.getDimensionPixelSize(context, ta, indexes[i], -1);
        }
        return result;
    }

    /**
     * 调用方显式配置了行高时返回 true。
     */
    public static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int resId =
            resolveFirstResourceId(context, ta, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        ta.recycle();
        // True when either the platform or the library lineHeight attribute resolved to a size.
        return resId != -1;
    }

    public final void applyLineHeight(Resources.Theme theme, int styleResId) {
        TypedArray ta = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        int resId =
            resolveFirstResourceId(getContext(), ta, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        ta.recycle();
        // A -1 result means neither attribute is in the appearance, so the current line height is
        // kept.
        if (resId >= 0) {
            setLineHeight(resId);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // The base appearance is applied first, then its line height; unlike initLineHeight, an
        // explicitly configured line height is not checked here.
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    /**
     * 构造期间处理行高。 1. 若已显式配置了行高属性，什么都不做。 2. 否则从 style/xml 引用的资源里取行高并应用。
     */
    public final void initLineHeight(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isLineHeightEnabled(context)) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int appearanceId = readLineHeightResourceId(theme, attrs, defStyleAttr, defStyleRes);
        if (appearanceId != -1) {
            applyLineHeight(theme, appearanceId);
        }
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context must be passed into super; initLineHeight runs after super because
        // it reads getContext().
        super(ThemeAttributes.wrapWithStyle(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        initLineHeight(attrs, defStyleAttr, 0);
    }

    public static boolean isLineHeightEnabled(Context context) {
        // Defaults to true when the theme does not define the attribute.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

}
