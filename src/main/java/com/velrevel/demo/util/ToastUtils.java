package com.velrevel.demo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and the display form of model and class names.
 */
public final class ToastUtils {

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Bit 2 of the mask gives the duration its default, Toast.LENGTH_SHORT.
     */
    public static void showToast$default(Context context, String message, int duration, int mask, Object marker) {
        showToast(context, message, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    /**
     * Turns each separator into a space; bit 1 of the mask gives the separator its default, '_'.
     */
    public static String formatLabel(String label, char separator, int mask, Object marker) {
        return label.replace((mask & 1) != 0 ? '_' : separator, ' ');
    }

    /**
     * Starts each word with a capital letter, e.g. "nsfw drawing" gives "Nsfw Drawing".
     */
    public static CharSequence toDisplayText(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ';
        }
        return builder.toString();
    }
}
