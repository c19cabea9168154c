/*
 * An image view that draws labelled detection boxes over its drawable, with pinch zoom, one-finger
 * panning and quick-tap clicks. fitImage computes imageRect, the rectangle where the drawable
 * appears on screen, and setLabels uses it to turn each DetectionBox from source-image pixels into
 * a BoxLabel in view coordinates. onDraw scales the canvas about center and translates it by the
 * pan, then draws the drawable and every label inside that transform so they stay aligned.
 * onTouchEvent feeds the ScaleGestureDetector, which changes scale, and then routes the event to
 * the drag, tap or pointer handlers, which change the pan. Labels keep the imageRect from the time
 * of setLabels, so the drawable must be fitted first.
 */
package com.velrevel.demo.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrevel.demo.R;

import androidx.core.content.ContextCompat;

import ai.model.DetectionBox;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.dialog.BoxLabel;

public final class BoundingBoxView extends AppCompatImageView {
    public int activePointerId;
    public int alpha;
    public float baseScale;
    public final float baseSpacing;
    public final RectF box;
    public PointF center;
    public double drawableHeight;
    public double drawableWidth;
    public final Paint fillPaint;
    public float focusX;
    public float focusY;
    public final RectF imageRect;
    public int labelAlpha;
    public final int labelColor;
    public float labelSpacing;
    public final HashSet<String> labelKeys;
    public ArrayList<BoxLabel> labels;
    public final HashMap<String, ArrayList<BoxLabel>> labelsByKey;
    public float lastX;
    public float lastY;
    public final float[] matrixValues;
    public final float maxScale;
    public final float minScale;
    public int minTouchDistance;
    public float panX;
    public float panY;
    public final Path path;
    public int pointerIndex;
    public float scale;
    public final ScaleGestureDetector scaleDetector;
    public RectF scaledRect;
    public boolean scaling;
    public final Paint strokePaint;
    public final float strokeWidth;
    public final int tapDistance;
    public final float textSize;
    public long touchDownTime;
    public float touchStartX;
    public float touchStartY;
    public final RectF viewRect;

    /**
     * Gives the label its own white text paint and fill paint, plus empty bounds rectangles that
     * drawBox refills on every frame.
     */
    public final void styleLabel(BoxLabel label, int fillColor) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_normal));
        textPaint.setTextAlign(Paint.Align.LEFT);
        label.setTextPaint(textPaint);
        Paint labelFillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelFillPaint.setColor(fillColor);
        labelFillPaint.setStyle(Paint.Style.FILL);
        label.setFillPaint(labelFillPaint);
        label.setTextBounds(new Rect());
        label.setTextRect(new RectF());
        label.setLabelRect(new RectF());
    }

    public final void applyStrokeWidth(Paint paint) {
        // The canvas is scaled by scale, so dividing here keeps the line the same width on screen;
        // for example, 3 px at scale 2 becomes 1.5, which is drawn as 3 screen pixels.
        paint.setStrokeWidth(this.strokeWidth / this.scale);
    }

    public final void applyTextSize(Paint paint) {
        paint.setTextSize(this.textSize / this.scale);
    }

    // Applies the default arguments selected by the bit mask.
    public BoundingBoxView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs and bit 4 drops defStyle; the two-argument constructor passes 4, so
        // attrs is kept and defStyle becomes 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public BoundingBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public BoundingBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Largest movement in pixels on either axis that isTap still accepts.
        this.tapDistance = 200;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.box = new RectF();
        this.imageRect = new RectF();
        this.viewRect = new RectF();
        this.path = new Path();
        this.fillPaint = new Paint();
        this.matrixValues = new float[9];
        this.baseSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_large);
        this.baseScale = this.baseSpacing;
        this.scale = 1.0f;
        this.maxScale = 25.0f;
        this.minScale = 0.5f;
        this.center = new PointF();
        // -1 means no pointer is being tracked.
        this.activePointerId = -1;
        // Both sizes stay -1 until fitImage reads the drawable's intrinsic size.
        this.drawableHeight = -1.0;
        this.drawableWidth = -1.0;
        this.scaledRect = new RectF();
        this.labels = new ArrayList<>();
        this.labelsByKey = new HashMap<>();
        this.labelColor = ContextCompat.getColor(context, R.color.appColorBlue);
        this.alpha = 255;
        this.labelAlpha = 255;
        this.labelSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        this.labelKeys = new HashSet<>();
        this.strokeWidth = getResources().getDimensionPixelSize(R.dimen.one_dp);
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.text_normal);
        this.strokePaint.setColor(this.labelColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor multiplies the zoom, and the result is then clamped to [minScale,
                // maxScale]; for example, 20 × 1.5 = 30 is cut to 25.
                BoundingBoxView.this.scale = BoundingBoxView.this.scale * detector.getScaleFactor();
                BoundingBoxView.this.scale = Math.min(BoundingBoxView.this.scale, BoundingBoxView.this.maxScale);
                BoundingBoxView.this.scale = Math.max(BoundingBoxView.this.minScale, BoundingBoxView.this.scale);
                BoundingBoxView.this.baseScale = BoundingBoxView.this.baseSpacing / BoundingBoxView.this.scale;
                BoundingBoxView.this.updateViewRect();
                BoundingBoxView.this.invalidate();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // While this flag is set, onDrag records the gesture focus instead of panning.
                BoundingBoxView.this.scaling = true;
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                BoundingBoxView.this.scaling = false;
            }
        });
    }

    // Visible area in image coordinates for the current zoom and pan.
    public final void updateViewRect() {
        // The rectangle is centred on center and is 1/scale of the view's size; with a 1000×800
        // view at scale 2 it is (250,200)-(750,600).
        this.viewRect.set((1.0f - (1.0f / this.scale)) * this.center.x, (1.0f - (1.0f / this.scale)) * this.center.y, (1.0f + (1.0f / this.scale)) * this.center.x, (1.0f + (1.0f / this.scale)) * this.center.y);
        // onDraw translates the canvas by the pan, so the visible region moves the opposite way.
        this.viewRect.offset(-this.panX, -this.panY);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both rectangles come from the view size; onSizeChanged runs during layout before
        // onLayout, so center is already set when fitImage calls updateViewRect.
        this.scaledRect.set(((float) w) / 4.0f, ((float) h) / 4.0f, ((float) w) - (((float) w) / 4.0f), ((float) h) - (((float) h) / 4.0f));
        this.center.set(((float) w) / 2.0f, ((float) h) / 2.0f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor, before the fields are set.
        if (drawable != null && this.matrixValues != null) {
            // Before the first layout, getLeft and the other edges are 0; onLayout fits the image
            // again once the frame changes.
            fitImage(drawable, getLeft(), getRight(), getTop(), getBottom());
        }
    }

    public final RectF box2Rect(DetectionBox detectionBox, double imageWidth, double imageHeight) {
        RectF rect = new RectF();
        // The factors turn source-image pixels into displayed pixels; a zero width or height gives
        // an infinite factor in double arithmetic.
        double scaleX = ((double) this.imageRect.width()) / imageWidth;
        double scaleY = ((double) this.imageRect.height()) / imageHeight;
        // For example, with imageRect (100,50)-(600,425) and a 1000×750 image, both factors are
        // 0.5, so a top of 100 maps to 100×0.5+50 = 100.
        rect.top = (float) ((detectionBox.getBounds().getTop() * scaleY) + ((double) this.imageRect.top));
        rect.left = (float) ((detectionBox.getBounds().getLeft() * scaleX) + ((double) this.imageRect.left));
        rect.bottom = (float) ((detectionBox.getBounds().getBottom() * scaleY) + ((double) this.imageRect.top));
        rect.right = (float) ((detectionBox.getBounds().getRight() * scaleX) + ((double) this.imageRect.left));
        return rect;
    }

    // Maps the drawable's displayed bounds into imageRect and resets zoom and pan.
    public final void fitImage(Drawable drawable, int left, int right, int top, int bottom) {
        this.drawableHeight = drawable.getIntrinsicHeight();
        this.drawableWidth = drawable.getIntrinsicWidth();
        // Entries 0 and 4 of the matrix values are the image matrix's X and Y scale; its
        // translation is not used, and the drawable is placed centred in the view.
        getImageMatrix().getValues(this.matrixValues);
        float centerX = (right - left) / 2;
        // Both centers use the view's own span, halved with integer division before the float
        // conversion.
        float centerY = (bottom - top) / 2;
        // For example, a 1080×1080 view showing a 2000×1500 drawable at matrix scale 0.54 gives a
        // 1080×810 image, so imageRect is (0,135)-(1080,945). A drawable with no intrinsic size
        // reports -1, which turns the rectangle inside out.
        this.imageRect.set(centerX - ((this.matrixValues[0] * ((float) drawable.getIntrinsicWidth())) / 2.0f), centerY - ((this.matrixValues[4] * ((float) drawable.getIntrinsicHeight())) / 2.0f), ((this.matrixValues[0] * ((float) drawable.getIntrinsicWidth())) / 2.0f) + centerX, ((this.matrixValues[4] * ((float) drawable.getIntrinsicHeight())) / 2.0f) + centerY);
        // The middle half of the displayed image, around the view centre.
        this.scaledRect.set(centerX - (this.imageRect.width() / 4.0f), centerY - (this.imageRect.height() / 4.0f), centerX + (this.imageRect.width() / 4.0f), centerY + (this.imageRect.height() / 4.0f));
        // 1% of the image's longer side, truncated; 1080 gives 10.
        this.minTouchDistance = (int) (Math.max(this.imageRect.bottom - this.imageRect.top, this.imageRect.right - this.imageRect.left) * 0.01f);
        // Fitting a new image or size starts from no zoom and no pan.
        this.scale = 1.0f;
        this.baseScale = this.baseSpacing / 1.0f;
        this.panX = 0.0f;
        this.panY = 0.0f;
        this.alpha = 255;
        this.labelAlpha = 255;
        updateViewRect();
    }

    public final void onDrag(MotionEvent event) {
        if (!this.scaling) {
            // The active pointer is used rather than index 0, so panning follows the finger chosen
            // by recordTouchDown or onPointerUp.
            int activeIndex = event.findPointerIndex(this.activePointerId);
            // Movement is divided by scale because the pan is applied inside the scaled canvas;
            // 100 px at scale 2 pans 50 units, which is 100 screen pixels.
            float dx = (event.getX(activeIndex) - this.lastX) / this.scale;
            float dy = (event.getY(activeIndex) - this.lastY) / this.scale;
            this.lastX = event.getX(activeIndex);
            this.lastY = event.getY(activeIndex);
            // A step that would make the pan's magnitude reach the image's width is dropped, so
            // the pan stays within one image size on each axis.
            if (Math.abs(this.panX + dx) < this.imageRect.right - this.imageRect.left) {
                this.panX += dx;
            }
            if (Math.abs(this.panY + dy) < this.imageRect.bottom - this.imageRect.top) {
                this.panY += dy;
            }
            updateViewRect();
            invalidate();
            return;
        }
        // During a pinch, only the focus is kept and the pan is left alone.
        this.focusX = this.scaleDetector.getFocusX();
        this.focusY = this.scaleDetector.getFocusY();
        invalidate();
    }

    public final boolean isTap(float startX, float endX, float startY, float endY) {
        long currentTime = System.currentTimeMillis();
        float movedX = Math.abs(startX - endX);
        float movedY = Math.abs(startY - endY);
        // The time since the touch went down is measured against the wall clock, not event times.
        // A tap needs under 200 ms and at most tapDistance of movement on each axis; for example,
        // 150 ms with a move of (30,10) counts.
        if (currentTime - this.touchDownTime >= 200 || movedX > ((float) this.tapDistance) || movedY > ((float) this.tapDistance)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parents such as scrolling containers from taking over drags and pinches.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The detector runs first so the scaling flag is current before onDrag uses it.
        this.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            // A second finger coming down matches no case, so the first finger stays the active
            // pointer.
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                this.activePointerId = -1;
                if (isTap(this.touchStartX, event.getX(), this.touchStartY, event.getY())) {
                    performClick();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
        }
        // Taking every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void recordTouchDown(MotionEvent event) {
        this.touchDownTime = System.currentTimeMillis();
        int actionIndex = event.getActionIndex();
        this.touchStartX = event.getX(actionIndex);
        this.touchStartY = event.getY(actionIndex);
        // Starting lastX and lastY at the touch point makes the first move's delta relative to it.
        this.lastX = this.touchStartX;
        this.lastY = this.touchStartY;
        this.focusX = this.lastX;
        this.focusY = this.lastY;
        // On ACTION_DOWN, the only pointer is at index 0.
        this.activePointerId = event.getPointerId(0);
        this.pointerIndex = 0;
        invalidate();
    }

    public final void onPointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (event.getPointerId(actionIndex) == this.activePointerId) {
            // When the tracked finger lifts, the other of the first two pointers takes over. lastX
            // and lastY are moved to it so the next drag step does not jump.
            int newPointerIndex = actionIndex == 0 ? 1 : 0;
            this.lastX = event.getX(newPointerIndex);
            this.lastY = event.getY(newPointerIndex);
            this.activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each change of size or position calls fitImage again, which resets zoom and pan.
        if (changed) {
            Drawable d = getDrawable();
            if (d != null) {
                fitImage(d, left, right, top, bottom);
            }
        }
    }

    // Prefers a square size when only one dimension is exact.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // A fixed width yields a square only when the height has no limit or a limit that the width
        // fits in.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY && (heightMode == View.MeasureSpec.UNSPECIFIED || heightSize >= widthSize)) {
            // For example, width EXACTLY 500 with height AT_MOST 800 gives 500×500, while AT_MOST
            // 300 falls through to the default measuring.
            setMeasuredDimension(widthSize, widthSize);
        } else if (heightMode == View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.EXACTLY) {
            // Unlike the width branch, this one does not compare the height with the width limit.
            setMeasuredDimension(heightSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The order matters: scaling about center and then translating maps a point p to center +
        // scale × (p + pan − center) on screen. super.onDraw draws the drawable under the same
        // transform as the boxes.
        canvas.scale(this.scale, this.scale, this.center.x, this.center.y);
        canvas.translate(this.panX, this.panY);
        super.onDraw(canvas);
        for (BoxLabel label : this.labels) {
            label.getStrokePaint().setAlpha(this.alpha);
            // The shared outline is drawn at 40% of alpha, so 255 gives 102. It uses strokePaint's
            // own width, not applyStrokeWidth.
            this.strokePaint.setAlpha((int) (this.alpha * 0.4));
            canvas.drawRect(label.getBox(), this.strokePaint);
            // Passing -1 keeps each label's colours as they are.
            drawBox(canvas, label, -1, this.alpha);
        }
        canvas.restore();
    }

    /**
     * Clears the labels and the zoom and pan, but leaves the alpha values unchanged.
     */
    public final void reset() {
        this.labels.clear();
        this.scale = 1.0f;
        this.baseScale = this.baseSpacing / 1.0f;
        this.panX = 0.0f;
        this.panY = 0.0f;
        invalidate();
    }

    public final void drawBox(Canvas canvas, BoxLabel boxLabel, int fillColor, int textAlpha) {
        // -1 means keep the current colours; it is also the int value of opaque white, so white
        // cannot be chosen here. Because setLabels gives all its labels one stroke paint, a colour
        // set here changes the outline of all of them.
        if (fillColor != -1) {
            boxLabel.getStrokePaint().setColor(fillColor);
            boxLabel.getFillPaint().setColor(fillColor);
        }
        applyStrokeWidth(boxLabel.getStrokePaint());
        canvas.drawRect(boxLabel.getBox(), boxLabel.getStrokePaint());
        if (!TextUtils.isEmpty(boxLabel.getText())) {
            boxLabel.getTextPaint().setAlpha(textAlpha);
            // Text is sized down by scale before it is measured, so the bounds and the label
            // rectangle are in canvas units and keep a constant size on screen.
            applyTextSize(boxLabel.getTextPaint());
            Paint textPaint = boxLabel.getTextPaint();
            String text = boxLabel.getText();
            textPaint.getTextBounds(text, 0, text.length(), boxLabel.getTextBounds());
            boxLabel.getTextRect().left = boxLabel.getTextBounds().left;
            boxLabel.getTextRect().top = boxLabel.getTextBounds().top;
            boxLabel.getTextRect().right = boxLabel.getTextBounds().right;
            boxLabel.getTextRect().bottom = boxLabel.getTextBounds().bottom;
            boxLabel.getFillPaint().setAlpha(textAlpha);
            // For example, labelSpacing 8 at scale 2 gives a margin of 4.
            float margin = this.labelSpacing / this.scale;
            boxLabel.getLabelRect().left = boxLabel.getBox().left;
            // The label sits above the box. With a box top of 300, a text height of 20 and a
            // margin of 4, it spans 268 to 296: the text height plus two margins, with a
            // one-margin gap above the box.
            boxLabel.getLabelRect().top = (boxLabel.getBox().top - boxLabel.getTextRect().height()) - (3.0f * margin);
            boxLabel.getLabelRect().right = boxLabel.getBox().left + boxLabel.getTextRect().width() + (2.0f * margin);
            boxLabel.getLabelRect().bottom = boxLabel.getBox().top - margin;
            // The 40-unit corner radius is in canvas units, so it grows with zoom.
            canvas.drawRoundRect(boxLabel.getLabelRect(), 40.0f, 40.0f, boxLabel.getFillPaint());
            // Subtracting the text bounds' left offset makes the glyphs start exactly one margin
            // right of the box edge. The baseline sits two margins above the box top.
            float textLeft = boxLabel.getBox().left - boxLabel.getTextRect().left;
            float boxTop = boxLabel.getBox().top;
            canvas.drawText(text, textLeft + margin, boxTop - (2.0f * margin), boxLabel.getTextPaint());
        }
    }

    public final void setLabels(List<DetectionBox> detectionBoxes, double width, double height) {
        // A null list only clears the labels and redraws.
        this.labels.clear();
        // This one stroke paint is shared by every label made in this call.
        Paint labelStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelStrokePaint.setColor(this.labelColor);
        labelStrokePaint.setStyle(Paint.Style.STROKE);
        labelStrokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one_dp));
        if (detectionBoxes != null) {
            for (DetectionBox detectionBox : detectionBoxes) {
                BoxLabel boxLabel = new BoxLabel();
                boxLabel.setStrokePaint(labelStrokePaint);
                // The box is stored in view coordinates from the current imageRect; a later
                // fitImage does not move it.
                boxLabel.setBox(box2Rect(detectionBox, width, height));
                // Falls back to the first prediction's class name when the box has no label.
                boxLabel.setText(TextUtils.isEmpty(detectionBox.getLabel()) ? detectionBox.getPredictions().get(0).getClassName() : detectionBox.getLabel());
                styleLabel(boxLabel, this.labelColor);
                this.labels.add(boxLabel);
            }
        }
        invalidate();
    }
}
