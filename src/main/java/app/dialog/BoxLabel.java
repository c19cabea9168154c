/*
 * Plain holder for a label's text plus three Paints, three RectFs and one Rect, with no drawing
 * logic of its own; callers fill it through the setters and read it back through the getters.
 */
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
    /**
     * Unlike the other fields, text has no guarded getter, so getText returns null until setText
     * is called.
     */
    public String text;

    public final String getText() {
        return this.text;
    }


    /**
     * Leaves every field null, so each guarded getter fails until its matching setter has run.
     */
    public BoxLabel() {

    }


    /**
     * These fields are public, so direct reads skip the getters' checks and may see null, and
     * direct writes skip the setters' null rejection.
     */
    public Paint textPaint;
    public Paint fillPaint;
    public RectF labelRect;
    public Paint strokePaint;

    public final Paint getStrokePaint() {
        // Reading the field once into a local means the value checked is the value returned, even
        // if the field is reassigned in between.
        Paint strokePaint = this.strokePaint;
        if (strokePaint == null) {
           Intrinsics.throwUninitializedPropertyAccessException("strokePaint");
        }

        return strokePaint;
    }

    public final void setStrokePaint(Paint strokePaint) {
       // The <set-?> label is the parameter name reported in the exception.
       Intrinsics.checkNotNullParameter(strokePaint, "<set-?>");
        // Stores the reference itself, so later changes to the passed Paint show through
        // getStrokePaint.
        this.strokePaint = strokePaint;
    }

    public RectF box;

    public final RectF getBox() {
        RectF box = this.box;
        if (box == null) {
           Intrinsics.throwUninitializedPropertyAccessException("box");
        }

        return box;
    }

    public final void setBox(RectF box) {
       Intrinsics.checkNotNullParameter(box, "<set-?>");
        this.box = box;
    }

    public Rect textBounds;

    public final Rect getTextBounds() {
        Rect textBounds = this.textBounds;
        if (textBounds == null) {
           Intrinsics.throwUninitializedPropertyAccessException("textBounds");
        }

        return textBounds;
    }

    public final void setTextBounds(Rect textBounds) {
       Intrinsics.checkNotNullParameter(textBounds, "<set-?>");
        this.textBounds = textBounds;
    }

    public RectF textRect;

    public final RectF getTextRect() {
        RectF textRect = this.textRect;
        if (textRect == null) {
           Intrinsics.throwUninitializedPropertyAccessException("textRect");
        }

        return textRect;
    }

    public final void setTextRect(RectF textRect) {
       Intrinsics.checkNotNullParameter(textRect, "<set-?>");
        this.textRect = textRect;
    }

    public final Paint getFillPaint() {
        Paint fillPaint = this.fillPaint;
        if (fillPaint == null) {
           Intrinsics.throwUninitializedPropertyAccessException("fillPaint");
        }

        return fillPaint;
    }

    public final void setFillPaint(Paint fillPaint) {
       Intrinsics.checkNotNullParameter(fillPaint, "<set-?>");
        this.fillPaint = fillPaint;
    }

    public final RectF getLabelRect() {
        RectF labelRect = this.labelRect;
        if (labelRect == null) {
           Intrinsics.throwUninitializedPropertyAccessException("labelRect");
        }

        return labelRect;
    }

    public final void setLabelRect(RectF labelRect) {
       Intrinsics.checkNotNullParameter(labelRect, "<set-?>");
        this.labelRect = labelRect;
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

    /**
     * Accepts null, which every other setter here rejects.
     */
    public final void setText(String text) {
        this.text = text;
    }


}
