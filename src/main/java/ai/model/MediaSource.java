/*
 * Lists where media came from and maps free text to a constant through Companion.parse. The parser
 * picks SERVER or DEEPLINK on a case-insensitive match and UPLOAD for any other text.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public enum MediaSource {

    SERVER,

    DEEPLINK,

    UPLOAD;

    public static final Companion Companion = new Companion();


    public static final class Companion {

        /**
         * Lowers the input with the default locale and compares it to the lowered constant names.
         * Example: "Server" gives SERVER, "DeepLink" gives DEEPLINK, and "upload" or "video" both
         * give UPLOAD; null throws via the Intrinsics check.
         */
        public final MediaSource parse(String mediaSourceString) {
            MediaSource source;
            Intrinsics.checkNotNullParameter(mediaSourceString, "mediaSourceString");
            String lowered = mediaSourceString.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase()");
            String server = "SERVER".toLowerCase();
            Intrinsics.checkNotNullExpressionValue(server, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual(lowered, server))
                source = MediaSource.SERVER;
            else {
                String loweredForDeepLink = mediaSourceString.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(loweredForDeepLink, "this as java.lang.String).toLowerCase()");
                String deepLink = "DEEPLINK".toLowerCase();
                Intrinsics.checkNotNullExpressionValue(deepLink, "this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(loweredForDeepLink, deepLink)) {
                    source = MediaSource.DEEPLINK;
                } else {
                    source = MediaSource.UPLOAD;
                }
            }
            return source;
        }

        public Companion() {
        }
    }

    /**
     * Returns a fresh array on each call, in declaration order.
     */
    public static final MediaSource[] all() {
        MediaSource[] a = {SERVER, DEEPLINK, UPLOAD};
        return a;
    }
}
