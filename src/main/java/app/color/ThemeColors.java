package app.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Utility for resolving theme-aware colors from XML styles.
 */
public class ThemeColors {

    /**
     * Resolves a theme color attribute to an ARGB int.
     * Falls back to the provided default if the attribute is not set.
     */
    public static int getThemeColor(@NonNull Context context,
                                    @AttrRes int attr,
                                    @ColorInt int fallbackColor) {
        // A null result means the attribute is absent from the theme, so the fallback applies;
        // getViewColorOrDefault relies on this too.
        TypedValue tv = MaterialAttributes.resolve(context, attr);
        return tv != null ? resolveColor(context, tv) : fallbackColor;
    }

    /** Resolves a named style attribute (string key) to an ARGB int. */
    public static int getColorByName(@NonNull Context context,
                                     int callingStyle,
                                     @NonNull String attrName) {
        TypedValue tv = MaterialAttributes.resolveTypedValueOrThrow(context, callingStyle, attrName);
        return resolveColor(context, tv);
    }

    /** Resolves a theme color for a view. */
    public static int getViewColor(@NonNull View view, @AttrRes int attr) {
        TypedValue tv = MaterialAttributes.resolveTypedValueOrThrow(view, attr);
        return resolveColor(view.getContext(), tv);
    }

    /** Resolves a theme color for a view with fallback. */
    public static int getViewColorOrDefault(@NonNull View view,
                                            @AttrRes int attr,
                                            @ColorInt int fallbackColor) {
        return getThemeColor(view.getContext(), attr, fallbackColor);
    }

    /** Returns a ColorStateList for state-aware theme colors. */
    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @AttrRes int attr) {
        TypedValue tv = MaterialAttributes.resolve(context, attr);
        if (tv == null) return null;

        // A resource reference such as a color selector is loaded through the context so its
        // states survive; a literal color has resourceId 0.
        if (tv.resourceId != 0) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }
        // A literal value of 0 is fully transparent black, and it is treated the same as unset, so
        // null comes back instead of a transparent list.
        if (tv.data != 0) {
            return ColorStateList.valueOf(tv.data);
        }
        return null;
    }

    /** Blends two colors with a given alpha blend factor. */
    @ColorInt
    public static int blendColors(@ColorInt int colorA, @ColorInt int colorB, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Only colorB's alpha is scaled before it is composited over colorA. Example: colorB alpha
        // 200 with a factor of 0.5 becomes 100, so colorA keeps showing through even at a factor
        // of 1 if colorB is translucent.
        return compositeColors(colorA, ColorUtils.setAlphaComponent(colorB, Math.round(Color.alpha(colorB) * alpha)));
    }

    /**
     * Argument order is background first, which is the reverse of ColorUtils.compositeColors;
     * swapping them puts the other color on top.
     */
    @ColorInt
    public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** Blends two view colors. */
    @ColorInt
    public static int blendViewColors(@NonNull View view,
                                      @AttrRes int colorAttrA,
                                      @AttrRes int colorAttrB,
                                      @FloatRange(from = 0.0, to = 1.0) float alpha) {
        int colorA = getViewColor(view, colorAttrA);
        int colorB = getViewColor(view, colorAttrB);
        return blendColors(colorA, colorB, alpha);
    }

    /**
     * A resourceId other than 0 wins over data, so references to color resources resolve against
     * the context's current configuration; otherwise data is taken as the literal ARGB value.
     */
    @ColorInt
    public static int resolveColor(@NonNull Context context, @NonNull TypedValue tv) {
        if (tv.resourceId != 0) {
            return ContextCompat.getColor(context, tv.resourceId);
        }
        return tv.data;
    }

    /**
     * Checks whether a color is "light" (i.e. requires dark text on top of it).
     * A color counts as light when its luminance is above 0.5.
     */
    public static boolean isLightColor(@ColorInt int color) {
        // Fully transparent counts as dark regardless of luminance, because nothing of the color
        // is visible under the text.
        if (color == Color.TRANSPARENT) return false;
        return ColorUtils.calculateLuminance(color) > .5;
    }

    /**
     * Applies a 0–255 alpha value to an ARGB color.
     */
    @ColorInt
    public static int applyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        int originalAlpha = Color.alpha(color);
        // The alpha argument scales the existing alpha rather than replacing it, with integer
        // division. Example: original 128 with alpha 255 stays 128, and with alpha 127 it gives
        // 63.
        return ColorUtils.setAlphaComponent(color, (alpha * originalAlpha) / 255);
    }


}
