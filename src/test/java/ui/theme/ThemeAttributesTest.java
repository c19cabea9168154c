/*
 * Checks how ThemeAttributes.wrapWithStyle builds a themed context from a view's attributes. The
 * materialThemeOverlay style becomes the wrapper's theme and android:theme is applied over it. A
 * context the call already wrapped, or a null attribute set, comes back as the same object.
 */
package ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeAttributesTest {
    @Test
    public void wrapsTheContextWithTheOverlayOnce() {
        // The base theme is Light, so a dark surface colour below can only come from the overlay.
        Context context = new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light")
                .build();

        Context wrapped = ThemeAttributes.wrapWithStyle(context, attrs, 0, 0);
        // The cast expects the result to be an AppCompat ContextThemeWrapper, whose getThemeResId
        // must name the overlay, not the base theme.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(wrapped.getColor(R.color.design_dark_default_color_surface),
                color(wrapped, R.attr.colorSurface));
        // android:theme goes on top of the overlay
        assertEquals(wrapped.getColor(R.color.background_material_light),
                color(wrapped, android.R.attr.colorBackground));

        // Passing the wrapped context back in must not wrap it a second time.
        assertSame(wrapped, ThemeAttributes.wrapWithStyle(wrapped, attrs, 0, 0));
        assertSame(context, ThemeAttributes.wrapWithStyle(context, null, 0, 0));
    }

    /**
     * resolveAttribute is asked to follow references, so data holds the colour itself; an
     * attribute the theme doesn't define leaves data at its default 0.
     */
    private static int color(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
