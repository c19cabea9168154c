/*
 * Two media kinds, with a parser that maps text to one of them.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public enum MediaType {

    IMAGE,

    VIDEO;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * The match is case-insensitive under the default locale. "Video" or "VIDEO" gives VIDEO,
         * and any other non-null text, such as "image" or "gif", falls back to IMAGE.
         */
        public final MediaType parse(String mediaType) {
            MediaType type;
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            String lowered = mediaType.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase()");
            String video = "VIDEO".toLowerCase();
            Intrinsics.checkNotNullExpressionValue(video, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual(lowered, video))
                type = MediaType.VIDEO;
            else
                type = MediaType.IMAGE;
            return type;
        }

        public Companion() {
        }

    }

    /**
     * New array on each call, IMAGE then VIDEO.
     */
    public static final MediaType[] all() {
        MediaType[] a = {IMAGE,VIDEO};
        return a;
    }
}
