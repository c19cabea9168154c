/*
 * Holds one detection or classification result, made of an optional identifier, title, confidence
 * and bounding box. Equality covers all four fields, and toString gives a readable one-line
 * string.
 */
package tflite;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;


public final class Recognition {


   public String title;


    public  RectF location;

    public  final Float confidence;

    public final String identifier;

    /**
     * Each field that is present adds a segment ending in a space, then the loop trims characters
     * up to ' ' from both ends. For example, id "1", title "cat" and confidence 0.5 give "[1] cat
     * (50.0%)". With every field null the string is empty and "" is returned.
     */
    public String toString() {
        String resultString = "";
        if (identifier != null) {
            resultString += "[" + this.identifier + "] ";
        }
        if (title != null) {
            resultString += this.title + " ";
        }
        if (confidence != null) {

            String str = "(%.1f%%) ";
            // Confidence is treated as a 0..1 fraction and printed as a percent with one decimal,
            // using the default locale.
            Object[] objArr = new Object[]{100f * this.confidence};
            String str2 = String.format(str, objArr);
            Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
            resultString += str2;
        }
        if (this.location != null) {
            RectF rectF = this.location;
            Intrinsics.checkNotNull(rectF);
            resultString += this.location.toString() + " ";
        }

        int length = resultString.length() - 1;
        int i = 0;
        boolean startFound = false;
        // i walks forward to the first non-whitespace char, then length walks backward from the
        // end until it finds one too. The loop ends when the two cross or when the backward scan
        // stops.
        while (i <= length) {
            int index;
            if (!startFound) {
                index = i;
            } else {
                index = length;
            }
            boolean isWhitespace;
            if (Intrinsics.compare(resultString.charAt(index), 32) <= 0) {
                isWhitespace = true;
            } else {
                isWhitespace = false;
            }
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        int length2 = length + 1;

        return resultString.subSequence(i, length2).toString();
    }
    public final Float getConfidence() {
        return this.confidence;
    }
    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares all four fields null-safely; RectF compares its coordinates, so two results with
     * equal boxes match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recognition)) {
            return false;
        }
        Recognition recognition = (Recognition) other;
        if (!Intrinsics.areEqual(this.identifier, recognition.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recognition.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confidence, recognition.confidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, recognition.location)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes as ((identifier*31 + title)*31 + confidence)*31 + location, using
     * 0 for null. These are the same fields that equals checks.
     */
    public int hashCode() {
        int i = 0;
        int iHashCode = (this.identifier == null ? 0 : this.identifier.hashCode()) * 31;
        if (this.title != null) {
            i = this.title.hashCode();
        }
        i = (iHashCode + i) * 31;
        int i2 = 0;
        if (this.confidence != null) {
            i2 = this.confidence.hashCode();
        }
        iHashCode = (i + i2) * 31;
        i = 0;
        if (this.location != null) {
            i = this.location.hashCode();
        }
        return iHashCode + i;
    }

    public Recognition(String identifier, String title, Float confidence, RectF location) {

        this.identifier = identifier;
        this.title = title;
        this.confidence = confidence;
        this.location = location;
    }

}
