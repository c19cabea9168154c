/*
 * Runs OnDeviceClassifier on real PNG files and records every callback: an undecodable path
 * reaches onError at once, and a decoded image yields one list of three ratings on the main
 * thread, its confidences a softmax.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import tflite.Recognition;

/**
 * Native graphics mode makes Bitmap compress and decode work on real pixels instead of
 * Robolectric's shadow stubs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnDeviceClassifierTest {

    /**
     * A result call is stored as [on main thread, results, bitmaps, time] and an error as
     * [exception], so entry length tells them apart.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private final ProcessorResponse recorder = new ProcessorResponse() {
        @Override
        public void onResults(List<List<Recognition>> results, List<Bitmap> bitmaps, long time) {
            calls.add(new Object[]{Looper.myLooper() == Looper.getMainLooper(), results, bitmaps, time});
        }

        @Override
        public void onError(Exception ex) {
            calls.add(new Object[]{ex});
        }
    };

    @Test
    public void aFileThatCannotBeDecodedIsReportedToOnError() {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        // Decoding runs on the caller's thread, so the error arrives before classify returns.
        OnDeviceClassifier.getInstance(RuntimeEnvironment.getApplication()).classify(missing.getPath(), recorder);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0)[0] instanceof IllegalArgumentException);
    }

    @Test
    public void twoImagesGiveTheirOwnRatingsOnTheMainThread() throws Exception {
        // Both colors give the three labels in the same fixed order, and their confidences sum to
        // 1.
        List<Recognition> red = classify(Color.RED), blue = classify(Color.BLUE);
        for (List<Recognition> r : List.of(red, blue)) {
            assertEquals("[CLEAN, SUGGESTIVE, NSFW]",
                    List.of(r.get(0).getTitle(), r.get(1).getTitle(), r.get(2).getTitle()).toString());
            assertEquals(1f, r.get(0).getConfidence() + r.get(1).getConfidence() + r.get(2).getConfidence(), 1e-4);
        }
        // The stand-in model's softmax over the channel means: red is (1,-1,-1) and blue (-1,-1,1).
        double[] logits = {-2.5, 1.5, 3.5};
        // Softmax: each confidence is exp of its logit over the sum of all three exps.
        double sum = Math.exp(-2.5) + Math.exp(1.5) + Math.exp(3.5);
        for (int i = 0; i < 3; i++) {
            assertEquals(Math.exp(logits[i]) / sum, red.get(i).getConfidence(), 1e-4);
        }
        assertTrue(blue.get(0).getConfidence() > 0.9f);
    }

    private List<Recognition> classify(int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A solid 32 by 32 PNG is written per color, named after the color value.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared first so a callback left from the previous image isn't counted.
        calls.clear();
        OnDeviceClassifier.getInstance(app).classify(file.getPath(), recorder);
        // Polls up to 500 times, 10 ms apart, about five seconds; idling the main looper each time
        // runs callbacks posted there.
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls.size());
        Object[] call = calls.get(0);
        // call[0] is true only if the callback ran on the main looper; one bitmap and a
        // non-negative time come with one result list.
        assertEquals(true, call[0]);
        assertEquals(1, ((List<?>) call[2]).size());
        assertTrue((Long) call[3] >= 0);
        List<List<Recognition>> results = (List<List<Recognition>>) call[1];
        assertEquals(1, results.size());
        return results.get(0);
    }
}
