package app.dialog;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a label's text and drawing objects. The paint and rect fields have no default, so each
 * getter throws through Intrinsics until its setter has been called. Setters reject null, but text
 * may be null.
 */
public final class BoxLabel {
    public String text;

    public final String getText() {
        return this.text;
    }


    public BoxLabel() {

    }


    /**
     * Fields are public: assigning them directly skips the setters' null check, and a null stored
     * here makes the matching getter throw.
     */
    public Paint textPaint;
    public Paint textBoxPaint;
    public RectF textBoxRect;
    public Paint paint;

    public final Paint getStrokePaint() {
        // Reads the field once, so the value that was checked is the one returned.
        Paint paint = this.paint;
        if (paint == null) {
           Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        return paint;
    }

    public final void setStrokePaint(Paint paint) {
       // "<set-?>" is the parameter name reported in the error.
       Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.paint = paint;
    }

    public RectF rect;

    public final RectF getBox() {
        RectF rect = this.rect;
        if (rect == null) {
           Intrinsics.throwUninitializedPropertyAccessException("rect");
        }

        return rect;
    }

    public final void setBox(RectF rect) {
       Intrinsics.checkNotNullParameter(rect, "<set-?>");
        this.rect = rect;
    }

    public Rect tempTextBoxRect;

    public final Rect getTextBounds() {
        Rect tempTextBoxRect = this.tempTextBoxRect;
        if (tempTextBoxRect == null) {
           Intrinsics.throwUninitializedPropertyAccessException("tempTextBoxRect");
        }

        return tempTextBoxRect;
    }

    public final void setTextBounds(Rect tempTextBoxRect) {
       Intrinsics.checkNotNullParameter(tempTextBoxRect, "<set-?>");
        this.tempTextBoxRect = tempTextBoxRect;
    }

    public RectF tempTextBoxRectF;

    public final RectF getTextRect() {
        RectF tempTextBoxRectF = this.tempTextBoxRectF;
        if (tempTextBoxRectF == null) {
           Intrinsics.throwUninitializedPropertyAccessException("tempTextBoxRectF");
        }

        return tempTextBoxRectF;
    }

    public final void setTextRect(RectF tempTextBoxRectF) {
       Intrinsics.checkNotNullParameter(tempTextBoxRectF, "<set-?>");
        this.tempTextBoxRectF = tempTextBoxRectF;
    }

    public final Paint getFillPaint() {
        Paint textBoxPaint = this.textBoxPaint;
        if (textBoxPaint == null) {
           Intrinsics.throwUninitializedPropertyAccessException("textBoxPaint");
        }

        return textBoxPaint;
    }

    public final void setFillPaint(Paint textBoxPaint) {
       Intrinsics.checkNotNullParameter(textBoxPaint, "<set-?>");
        this.textBoxPaint = textBoxPaint;
    }

    public final RectF getLabelRect() {
        RectF textBoxRect = this.textBoxRect;
        if (textBoxRect == null) {
           Intrinsics.throwUninitializedPropertyAccessException("textBoxRect");
        }

        return textBoxRect;
    }

    public final void setLabelRect(RectF textBoxRect) {
       Intrinsics.checkNotNullParameter(textBoxRect, "<set-?>");
        this.textBoxRect = textBoxRect;
    }

    public final Paint getTextPaint() {
        Paint textPaint = this.textPaint;
        if (textPaint == null) {
           Intrinsics.throwUninitializedPropertyAccessException("textPaint");
        }

        return textPaint;
    }

    public final void setTextPaint(Paint textPaint) {
       Intrinsics.checkNotNullParameter(textPaint, "<set-?>");
        this.textPaint = textPaint;
    }

    public final void setText(String text) {
        this.text = text;
    }


}
