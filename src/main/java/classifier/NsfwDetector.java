/*
 * Classifies a batch of images on a background thread with one float classifier and delivers the
 * results on the main thread. detectFromPaths decodes files on the calling thread and then calls
 * runDetection, which queues processImages through AsyncTask.execute. processImages classifies
 * each bitmap in order while holding the classifier's lock. It then posts the result lists, the
 * bitmaps and the elapsed time to the main looper. Errors raised before the task is queued go to
 * onError.
 */
package classifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tflite.ModelType;
import app.device.ProcessorResponse;

public final class NsfwDetector {
    public ClassifierFloat classifier;

    /**
     * Loading the model or labels can throw from here, because the classifier constructor rethrows
     * IO failures unchecked.
     */
    public NsfwDetector(Context context) {
        this.classifier = new ClassifierFloat(context, ModelType.FLOAT, "detect_nsfw3_7800k_eb0_float_224.enc", "nsfwLabels.txt");
    }

    public final <T> List<T> classifyBitmap(Classifier<T> imageClassifier, Bitmap bitmap) {
        List<T> recognitions;
        // Locking on the classifier serializes use of its shared input bitmap and buffers across
        // threads.
        synchronized (imageClassifier) {
            recognitions = imageClassifier.recognizeImage(bitmap);
        }
        return recognitions;
    }

    public static final void notifyResult(ProcessorResponse processorResponse, ArrayList resultList, ArrayList bitmaps, long elapsedMillis) {
        processorResponse.onResults(resultList, bitmaps, elapsedMillis);
    }

    public static final void processImages(List bitmapList, NsfwDetector nsfwDetector, ProcessorResponse processorResponse) {
        ArrayList resultList = new ArrayList();
        ArrayList bitmaps = new ArrayList();
        // The timing covers classification only, not file decoding.
        long startMillis = System.currentTimeMillis();
        Iterator it = bitmapList.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = (Bitmap) it.next();
            // resultList and bitmaps grow together, so entry i of one matches entry i of the
            // other.
            resultList.add(nsfwDetector.classifyBitmap(nsfwDetector.classifier, bitmap));
            bitmaps.add(bitmap);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // Posting to the main looper delivers onResults on the UI thread after the whole batch is
        // done.
        new Handler(Looper.getMainLooper()).post(() -> notifyResult(processorResponse, resultList, bitmaps, elapsedMillis));
    }

    public final void detectFromPaths(List<String> paths, ProcessorResponse processorResponse) {
        try {
            ArrayList decoded = new ArrayList();
            BitmapFactory.Options options = new BitmapFactory.Options();
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // A path that cannot be decoded reaches onError here, not the background thread.
                if (bitmap == null) throw new IllegalArgumentException("Unable to decode " + path);
                decoded.add(bitmap);
            }
            runDetection(decoded, processorResponse);
        } catch (Exception e) {
            processorResponse.onError(e);
        }
    }

    public final void runDetection(List<Bitmap> bitmapList, ProcessorResponse processorResponse) {
        try {
            // AsyncTask.execute uses AsyncTask's serial executor, so queued batches run one after
            // another.
            AsyncTask.execute(() -> processImages(bitmapList, this, processorResponse));
        } catch (Exception e) {
            processorResponse.onError(e);
        }
    }
}
