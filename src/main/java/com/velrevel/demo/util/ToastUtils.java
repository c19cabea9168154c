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
     * Turns each '_' into a space.
     */
    public static String formatLabel(String label) {
        // Replaces every underscore, not only the first. A null label throws NullPointerException.
        return label.replace('_', ' ');
    }

    /**
     * Starts each word with a capital letter, e.g. "nsfw drawing" gives "Nsfw Drawing".
     */
    public static CharSequence toDisplayText(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            // wordStart is true only at the start and right after a space, so '-' or '_' do not
            // start a word. Other letters keep their case: "aBC dEF" gives "ABC DEF".
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ';
        }
        return builder.toString();
    }
}
