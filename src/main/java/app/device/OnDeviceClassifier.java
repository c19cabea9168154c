package app.device;

import android.app.Application;
import java.util.Collections;
import classifier.NsfwDetector;

/**
 * The app's one on-device NSFW detector; its model is loaded on first use.
 */
public final class OnDeviceClassifier {

    private static OnDeviceClassifier instance;

    private final NsfwDetector detector;

    private OnDeviceClassifier(Application app) {
        this.detector = new NsfwDetector(app);
    }

    /**
     * Only the first caller's Application is kept, and later arguments are ignored. The method is
     * synchronized so two threads cannot each create a detector.
     */
    public static synchronized OnDeviceClassifier getInstance(Application app) {
        if (instance == null) {
            instance = new OnDeviceClassifier(app);
        }
        return instance;
    }

    /**
     * Classifies the image file at path and calls back on the main thread.
     */
    public void classify(String path, ProcessorResponse callback) {
        // The path is passed as an immutable one-element list.
        detector.detectFromPaths(Collections.singletonList(path), callback);
    }
}
