/*
 * Two model kinds, DETECTION and CLASSIFICATION, with a parser that turns text into one of them.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public enum ModelType {

    DETECTION,

    CLASSIFICATION;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Only "detection" is matched, ignoring case. "Detection" gives DETECTION, while
         * "classification", "segment" or any other non-null text gives CLASSIFICATION; null fails
         * the Intrinsics check.
         */
        public final ModelType parse(String modelTypeString) {
            ModelType type;
            Intrinsics.checkNotNullParameter(modelTypeString, "modelTypeString");
            // Lowered with Locale.ROOT, so a Turkish default locale still matches.
            String lowered = modelTypeString.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase()");
            // The constant name is lowered with the same locale, so both sides of the comparison
            // fold case identically.
            String detection = "DETECTION".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(detection, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual(lowered, detection))
                type = ModelType.DETECTION;
            else
                type = ModelType.CLASSIFICATION;
            return type;
        }

        public Companion() {
        }
    }



    /**
     * Fresh array on each call, DETECTION first.
     */
    public static final ModelType[] all() {
        ModelType[] a = {DETECTION,CLASSIFICATION};
        return a;
    }
}
