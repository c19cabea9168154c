package app.device;

import android.graphics.Bitmap;
import java.util.List;
import tflite.Recognition;

/**
 * Receives on-device results on the main thread: one recognition list per bitmap, in order, and
 * the time the classification took in milliseconds.
 */
public interface ProcessorResponse {

    /**
     * results and bitmaps are parallel: index i of one belongs to index i of the other.
     */
    void onResults(List<List<Recognition>> results, List<Bitmap> bitmaps, long time);

    void onError(Exception ex);
}
