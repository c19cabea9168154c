package ai.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MediaSource {

    SERVER,

    DEEPLINK,

    UPLOAD;

    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        /**
         * The match ignores case, so "Server" gives SERVER and "deepLink" gives DEEPLINK. Any
         * other text, including the empty string, gives UPLOAD.
         */
        public final MediaSource parse(String mediaSourceString) {
            MediaSource source;
            Intrinsics.checkNotNullParameter(mediaSourceString, "mediaSourceString");
            // toLowerCase uses the default locale, which can change how some letters are lowered.
            String mywServer = mediaSourceString.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(mywServer, "this as java.lang.String).toLowerCase()");
            String myrServer = "SERVER".toLowerCase();
            Intrinsics.checkNotNullExpressionValue(myrServer, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual(mywServer, myrServer))
                source = MediaSource.SERVER;
            else {
                String mwsDeep = mediaSourceString.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(mwsDeep, "this as java.lang.String).toLowerCase()");
                String mrsDeep = "DEEPLINK".toLowerCase();
                Intrinsics.checkNotNullExpressionValue(mrsDeep, "this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(mwsDeep, mrsDeep)) {
                    source = MediaSource.DEEPLINK;
                } else {
                    source = MediaSource.UPLOAD;
                }
            }
            return source;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns a new array on each call.
     */
    public static final MediaSource[] all() {
        MediaSource[] a = {SERVER, DEEPLINK, UPLOAD};
        return a;
    }
}
