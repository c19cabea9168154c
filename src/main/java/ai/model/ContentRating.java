/*
 * Three content ratings; all() returns them in declaration order, freshly allocated.
 */
package ai.model;

public enum ContentRating {

    CLEAN,

    SUGGESTIVE,

    NSFW;

    public static final ContentRating[] all() {
        ContentRating[] a = {CLEAN, SUGGESTIVE, NSFW};
        return a;
    }
}
