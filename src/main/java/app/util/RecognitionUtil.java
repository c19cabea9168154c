package app.util;

import java.util.List;
import tflite.Recognition;

public final class RecognitionUtil {

    private RecognitionUtil() {
    }

    /**
     * The recognitions of one image, in the classifier's label order.
     */
    public static Iterable<Recognition> items(List<Recognition> recognitions) {
        // No copy is made; the caller's list is returned as is.
        return recognitions;
    }
}
