package app.dialog;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.collections.NullChecks;

/**
 * Holds a label's text and drawing objects. The paint and rect fields have no default, so each
 * getter throws through NullChecks until its setter has been called. Setters reject null, but text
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

    public final Paint getPaint() {
        // Reads the field once, so the value that was checked is the one returned.
        Paint paint = this.paint;
        if (paint == null) {
           NullChecks.throwUninitializedProperty("paint");
        }

        return paint;
    }

    public final void setPaint(Paint paint) {
       // "<set-?>" is the parameter name reported in the error.
       NullChecks.checkParameterNotNull(paint, "<set-?>");
        this.paint = paint;
    }

    public RectF rect;

    public final RectF getRect() {
        RectF rect = this.rect;
        if (rect == null) {
           NullChecks.throwUninitializedProperty("rect");
        }

        return rect;
    }

    public final void setRect(RectF rect) {
       NullChecks.checkParameterNotNull(rect, "<set-?>");
        this.rect = rect;
    }

    public Rect tempTextBoxRect;

    public final Rect getTempTextBoxRect() {
        Rect tempTextBoxRect = this.tempTextBoxRect;
        if (tempTextBoxRect == null) {
           NullChecks.throwUninitializedProperty("tempTextBoxRect");
        }

        return tempTextBoxRect;
    }

    public final void setTempTextBoxRect(Rect tempTextBoxRect) {
       NullChecks.checkParameterNotNull(tempTextBoxRect, "<set-?>");
        this.tempTextBoxRect = tempTextBoxRect;
    }

    public RectF tempTextBoxRectF;

    public final RectF getTempTextBoxRectF() {
        RectF tempTextBoxRectF = this.tempTextBoxRectF;
        if (tempTextBoxRectF == null) {
           NullChecks.throwUninitializedProperty("tempTextBoxRectF");
        }

        return tempTextBoxRectF;
    }

    public final void setTempTextBoxRectF(RectF tempTextBoxRectF) {
       NullChecks.checkParameterNotNull(tempTextBoxRectF, "<set-?>");
        this.tempTextBoxRectF = tempTextBoxRectF;
    }

    public final Paint getTextBoxPaint() {
        Paint textBoxPaint = this.textBoxPaint;
        if (textBoxPaint == null) {
           NullChecks.throwUninitializedProperty("textBoxPaint");
        }

        return textBoxPaint;
    }

    public final void setTextBoxPaint(Paint textBoxPaint) {
       NullChecks.checkParameterNotNull(textBoxPaint, "<set-?>");
        this.textBoxPaint = textBoxPaint;
    }

    public final RectF getTextBoxRect() {
        RectF textBoxRect = this.textBoxRect;
        if (textBoxRect == null) {
           NullChecks.throwUninitializedProperty("textBoxRect");
        }

        return textBoxRect;
    }

    public final void setTextBoxRect(RectF textBoxRect) {
       NullChecks.checkParameterNotNull(textBoxRect, "<set-?>");
        this.textBoxRect = textBoxRect;
    }

    public final Paint getTextPaint() {
        Paint textPaint = this.textPaint;
        if (textPaint == null) {
           NullChecks.throwUninitializedProperty("textPaint");
        }

        return textPaint;
    }

    public final void setTextPaint(Paint textPaint) {
       NullChecks.checkParameterNotNull(textPaint, "<set-?>");
        this.textPaint = textPaint;
    }

    public final void setText(String text) {
        this.text = text;
    }


}
