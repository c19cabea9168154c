package com.velrevel.demo.app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import ai.model.ClassPrediction;
import ai.model.DetectionBox;
import ai.model.Dimension;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundingBoxViewTest {
    private BoundingBoxView view;
    private int clicks;

    @Before
    public void layOut() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        view = new BoundingBoxView(app, null);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 400);
        params.leftMargin = 100; // the view sits right of its parent's edge
        parent.addView(view, params);
        // Once measured and laid out, the view is 400x400 and the 200x100 image shows at 400x200.
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 400);
        view.setOnClickListener(v -> clicks++);
    }

    // Pointers given as x,y pairs; the action's pointer index is given in the action itself.
    private void touch(int action, float... xy) {
        // n counts whole x,y pairs, so an odd trailing value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so index 1 in an action is id 1.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        long now = SystemClock.uptimeMillis();
        // The event goes straight to the view, so the coordinates are in the view's own space.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
    }

    @Test
    public void pinchZoomIsClampedToHalfAndTwentyFiveTimes() {
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The second finger's index, 1, sits in the action's pointer-index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200);
        // This first move sets the 200 px span the zoom is measured from; counted from the 100 px
        // span at the second down, 800 px would give 8, not 4.
        touch(MotionEvent.ACTION_MOVE, 100, 200, 300, 200);
        touch(MotionEvent.ACTION_MOVE, 0, 200, 800, 200); // fingers spread four times apart
        assertEquals(4f, view.scale, 0.01f);
        touch(MotionEvent.ACTION_MOVE, -2000, 200, 2000, 200); // another five times: 20
        touch(MotionEvent.ACTION_MOVE, -6000, 200, 6000, 200); // another three times: 60 → 25
        assertEquals(25f, view.scale, 0.01f);
        // Scaling applies to the clamped 25: 25 / 60 ≈ 0.42, raised to the 0.5 floor.
        touch(MotionEvent.ACTION_MOVE, 100, 200, 300, 200); // pinched in 60 times → 0.5
        assertEquals(0.5f, view.scale, 0.01f);
    }

    @Test
    public void dragPansTheImageEachAxisWithinTheImageSize() {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 240, 220);
        // A 40,20 move pans by exactly 40,20 at the starting zoom.
        assertEquals(40f, view.panX, 0f);
        assertEquals(20f, view.panY, 0f);
        // The image is shown 400x200: a 500 px step across is dropped, the one down is kept.
        touch(MotionEvent.ACTION_MOVE, 740, 240);
        touch(MotionEvent.ACTION_UP, 740, 240);
        assertEquals(40f, view.panX, 0f);
        assertEquals(40f, view.panY, 0f);
        // A touch that moved does not click on release.
        assertEquals(0, clicks);
    }

    @Test
    public void onlyAShortStillTouchClicks() throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // A 5 px wobble still counts as a still touch.
        touch(MotionEvent.ACTION_UP, 205, 195);
        assertEquals(1, clicks);
        touch(MotionEvent.ACTION_DOWN, 200, 200); // long press
        Thread.sleep(250); // the view times the touch by the wall clock
        touch(MotionEvent.ACTION_UP, 200, 200);
        touch(MotionEvent.ACTION_DOWN, 100, 100); // drag
        // A 250 px move cancels the click even with a quick release.
        touch(MotionEvent.ACTION_MOVE, 350, 100);
        touch(MotionEvent.ACTION_UP, 350, 100);
        assertEquals(1, clicks);
    }

    @Test
    public void anExactWidthMakesItSquareOnlyWithinTheHeightLimit() {
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(300, view.getMeasuredHeight());
        // Under a 200 AT_MOST height the square 300 is not forced; the height stays within the
        // limit.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertTrue(view.getMeasuredHeight() <= 200);
    }

    @Test
    public void labelsAreScaledOntoTheShownImageAndReset() {
        ArrayList<ClassPrediction> classes = new ArrayList<>();
        // The four values land as top 10, bottom 50, left 20, right 100: scaled by 400/1000 = 0.4
        // and moved 100 down, that gives 8, 104, 40, 120.
        DetectionBox box = new DetectionBox(null, new Dimension(10, 50, 20, 100), classes, null, "cat");
        // A 1000x500 source image shown 400x200, centered at y 100..300 of the 400x400 view.
        view.setLabels(Collections.singletonList(box), 1000, 500);
        assertEquals(1, view.labels.size());
        assertEquals("cat", view.labels.get(0).getText());
        assertEquals(new RectF(8, 104, 40, 120), view.labels.get(0).getBox());
        // reset drops every label.
        view.reset();
        assertTrue(view.labels.isEmpty());
    }
}
