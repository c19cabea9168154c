/*
 * Checks ThemeColors' lookups on a Material light theme for a set and an unset attribute, and its
 * color arithmetic.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeColorsTest {
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void resolvesThemeColorsWithFallback() {
        // colorPrimary is expected to resolve to the library's default primary color, read
        // straight from the color resource; all three lookups must agree on it.
        int primary = context.getColor(R.color.design_default_color_primary);
        assertEquals(primary, ThemeColors.getThemeColor(context, R.attr.colorPrimary, Color.RED));
        assertEquals(primary, ThemeColors.getViewColor(new View(context), R.attr.colorPrimary));
        assertEquals(primary, ThemeColors.getColorStateList(context, R.attr.colorPrimary).getDefaultColor());
        // materialThemeOverlay is a widget attribute, never set on the theme itself
        assertEquals(Color.RED, ThemeColors.getThemeColor(context, R.attr.materialThemeOverlay, Color.RED));
        // An unset attribute gives the fallback from getThemeColor and null from
        // getColorStateList.
        assertEquals(null, ThemeColors.getColorStateList(context, R.attr.materialThemeOverlay));
    }

    @Test(expected = IllegalArgumentException.class)
    public void colorByNameThrowsForAMissingAttribute() {
        ThemeColors.getColorByName(context, R.attr.materialThemeOverlay, "ThemeColorsTest");
    }

    @Test
    public void layersCompositesAndTellsLightFromDark() {
        // Each channel blends to 255 × 0.5 + 0 × 0.5 = 127.5, truncated to 127, 0x7F; both alphas
        // are 0xFF, so alpha stays.
        assertEquals(0xFF7F7F7F, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0.5f));
        // Consistent with scaling the old alpha: 0x80 is 128, and 128 × 127 / 255 = 63.75
        // truncates to 63, 0x3F, while red stays.
        assertEquals(0x3FFF0000, ThemeColors.applyAlpha(0x80FF0000, 127));
        assertTrue(ThemeColors.isLightColor(Color.WHITE));
        assertFalse(ThemeColors.isLightColor(Color.BLACK));
    }
}
