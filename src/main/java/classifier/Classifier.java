/*
 * Runs a TensorFlow Lite image model over Android bitmaps and hands the raw outputs to a subclass,
 * which turns them into typed results. The constructor reads the model and label assets and builds
 * an interpreter. It then sizes one reusable bitmap, pixel array and input buffer from the model's
 * first input tensor. For each image, recognizeImage draws it into the reusable bitmap and copies
 * its pixels out. It packs them into the input buffer as bytes or normalized floats, runs the
 * interpreter into the arrays that getOutputs supplies, and then asks the subclass for its
 * recognitions. These buffers are shared across calls, so calls must not overlap.
 */
package classifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;

import tflite.ByteUtils;
import tflite.Device;
import tflite.ImageNormalizer;
import tflite.ImageTransforms;
import tflite.Logger;
import tflite.ModelType;

/**
 * T is the result type a subclass builds from one image.
 */
public abstract class Classifier<T> {
    public static final Companion companion = new Companion();
    public static final Logger logger = new Logger();
    public final Context context;
    /**
     * Read only inside createInterpreter, so a new device takes effect only after
     * createInterpreter runs again.
     */
    public Device device;
    /**
     * Set only on the GPU path, and released together with the interpreter in close.
     */
    public GpuDelegate gpuDelegate = null;
    /**
     * One entry per line of the label asset, in file order, so a label's index matches its score
     * column in the subclass output.
     */
    public List<String> labels;
    public ByteBuffer modelBuffer;
    public final String labelFile;
    /**
     * Reused for every image: the image is drawn here at model input size, its pixels are copied
     * into pixels, and they are then packed into inputBuffer.
     */
    public Bitmap inputBitmap;
    public Interpreter tflite;
    public final ModelType modelType;
    public int[] pixels;
    public final String modelFile;
    public final int numChannels;
    public final Point inputSize;
    public ByteBuffer inputBuffer;
    public int numThreads;
    /**
     * True while recognizeImage is running.
     */
    public boolean isProcessing;

    public static final class Companion {
        public Companion() {
        }
    }

    public Classifier(Context context, ModelType modelType, String modelFile, String labelFile) {
        try {
            this.context = context;
            this.modelType = modelType;
            this.modelFile = modelFile;
            this.labelFile = labelFile;
            // modelBuffer and numThreads must both be set before createInterpreter, which reads
            // them.
            this.device = Device.CPU;
            this.modelBuffer = loadModelFile(context);
            this.numThreads = 4;
            this.labels = loadLabels(context);
            createInterpreter();
            Interpreter interpreter = this.tflite;
            // The input tensor is read as [batch, height, width, channels], so a 1x224x224x3 model
            // gives inputSize 224x224 and three channels.
            int[] shape = interpreter.getInputTensor(0).shape();
            this.inputSize = new Point(shape[2], shape[1]);
            this.numChannels = shape[3];
            // The literal 1 is the batch; the subclass gives one or four bytes per channel, so
            // 224x224x3 at four bytes needs 602,112 bytes.
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(this.inputSize.x * 1 * this.inputSize.y * this.numChannels * getNumBytesPerChannel());
            this.inputBuffer = allocateDirect;
            // The order is set before anything is written, so every putFloat uses native byte
            // order.
            allocateDirect.order(ByteOrder.nativeOrder());
            Point point = this.inputSize;
            this.pixels = new int[point.x * point.y];
            Bitmap createBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            this.inputBitmap = createBitmap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the label asset line by line; an empty file gives an empty list, and blank lines stay
     * as empty labels.
     */
    public final List<String> loadLabels(Context context) throws IOException {
        ArrayList labels = new ArrayList();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(this.labelFile)));
        for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
            labels.add(line);
        }
        bufferedReader.close();
        return labels;
    }

    /**
     * try-with-resources closes the asset stream even when reading or decoding throws.
     */
    public final ByteBuffer loadModelFile(Context context) throws IOException {
        try (InputStream open = context.getAssets().open(this.modelFile)) {
            return readModelBytes(open);
        }
    }

    public final ByteBuffer readModelBytes(InputStream inputStream) {
        try {
            // Reads in 8 KB chunks until read returns -1, so the whole asset is held in memory as
            // byteArray.
            byte[] chunk = new byte[8192];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int read = inputStream.read(chunk); read != -1; read = inputStream.read(chunk)) {
                byteArrayOutputStream.write(chunk, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // The model asset is stored encoded and is decoded before loading.
            byte[] decoded = ByteUtils.decrypt(byteArray);
            // The interpreter is given this direct buffer; position is reset to 0 after put so the
            // model is read from its first byte.
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(byteArrayOutputStream.size());
            allocateDirect.order(ByteOrder.nativeOrder());
            allocateDirect.put(decoded);
            allocateDirect.position(0);
            return allocateDirect;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes the interpreter before the GPU delegate it was built with, then nulls both fields. A
     * second call therefore does nothing, and createInterpreter must run before the next
     * recognizeImage.
     */
    public final void close() {
        Interpreter interpreter = this.tflite;
        if (interpreter != null) {
            interpreter.close();
        }
        this.tflite = null;
        GpuDelegate delegate = this.gpuDelegate;
        if (delegate != null) {
            delegate.close();
        }
        this.gpuDelegate = null;
    }

    /**
     * Gives the size the image is drawn at inside the model input. With maintainAspect the height
     * stays at the input height and the width follows the image's ratio, but only if it fits. A
     * 500x1000 image into 224x224 gives 112x224. A 1000x500 image computes 448, which is too wide,
     * so the full 224x224 is kept.
     */
    public final Point computeScaledSize(Point originalImageSize, Point inputImageSize, boolean maintainAspect) {
        Point scaledSize = new Point(inputImageSize.x, inputImageSize.y);
        if (maintainAspect) {
            int scaledWidth = (int) (((double) scaledSize.y) / ((double) originalImageSize.y) * ((double) originalImageSize.x));
            if (scaledWidth <= inputImageSize.x) {
                scaledSize.x = scaledWidth;
            }
        }
        return scaledSize;
    }

    /**
     * Packs pixels row by row into the tail of baseBuffer and returns a slice over that tail.
     * values is read with a row stride of inSize.x, so only the top-left cropSize block is used.
     * Quantized models get one byte per channel. Float models get normalized floats, and in float
     * grayscale mode fully transparent pixels become 0.
     */
    public final ByteBuffer convertBitmapToBuffer(int[] values, Point inSize, Point cropSize, ByteBuffer baseBuffer) {
        baseBuffer.rewind();
        int cropWidth = cropSize.x;
        if (cropWidth <= inSize.x) {
            int cropHeight = cropSize.y;
            if (cropHeight <= inSize.y) {
                int numBytes = cropWidth * 1 * cropHeight * this.numChannels * getNumBytesPerChannel();
                // With a crop equal to the input size the offset is 0 and the slice covers the
                // whole buffer; a smaller crop leaves the leading bytes untouched.
                int offset = baseBuffer.capacity() - numBytes;
                if (offset >= 0) {
                    baseBuffer.position(offset);
                    ByteBuffer slice = baseBuffer.slice();
                    // A slice starts in big-endian order regardless of its source, so the base
                    // buffer's order is copied before any putFloat.
                    slice.order(baseBuffer.order());
                    int rows = cropSize.y;
                    for (int row = 0; row < rows; row++) {
                        int cols = cropSize.x;
                        for (int col = 0; col < cols; col++) {
                            int pixel = values[(row * inSize.x) + col];
                            if (this.modelType == ModelType.QUANTIZED) {
                                if (this.numChannels == 3) {
                                    // The byte cast keeps the low eight bits, so a channel value
                                    // of 200 is stored as the bit pattern of 200 (signed -56).
                                    slice.put((byte) Color.red(pixel));
                                    slice.put((byte) Color.green(pixel));
                                    slice.put((byte) Color.blue(pixel));
                                } else {
                                    slice.put((byte) ImageNormalizer.Companion.toGray(pixel));
                                }
                            } else if (this.numChannels == 3) {
                                ImageNormalizer.Companion imageNormalizer = ImageNormalizer.Companion;
                                slice.putFloat(imageNormalizer.normalize(Color.red(pixel)));
                                slice.putFloat(imageNormalizer.normalize(Color.green(pixel)));
                                slice.putFloat(imageNormalizer.normalize(Color.blue(pixel)));
                            } else if (Color.alpha(pixel) == 0) {
                                slice.putFloat(0.0f);
                            } else {
                                ImageNormalizer.Companion imageNormalizer2 = ImageNormalizer.Companion;
                                slice.putFloat(imageNormalizer2.normalize(imageNormalizer2.toGray(pixel)));
                            }
                        }
                    }
                    return slice;
                }
                throw new IllegalArgumentException("Crop is too large to write to allocated buffer.");
            }
        }
        throw new IllegalArgumentException("Crop is larger than input size.");
    }

    /**
     * Clears backingBitmap to transparent, then draws bitmap onto it with a matrix built from the
     * source size and the size from computeScaledSize. With skipCrop the whole backing bitmap is
     * returned, and the area outside the drawn image stays transparent. Otherwise a new bitmap of
     * just the scaled area is cut from its top-left corner.
     */
    public final Bitmap cropAndScale(Bitmap bitmap, Bitmap backingBitmap, boolean skipCrop, boolean maintainAspect) {
        Point point = new Point(bitmap.getWidth(), bitmap.getHeight());
        Point scaledSize = computeScaledSize(point, new Point(backingBitmap.getWidth(), backingBitmap.getHeight()), maintainAspect);
        Matrix matrix = ImageTransforms.INSTANCE.createTransformMatrix(point.x, point.y, scaledSize.x, scaledSize.y, 0, false);
        matrix.invert(new Matrix());
        Canvas canvas = new Canvas(backingBitmap);
        // Clearing first stops the previous image showing where the new one is drawn narrower.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bitmap, matrix, null);
        if (skipCrop) {
            return backingBitmap;
        }
        Bitmap createBitmap = Bitmap.createBitmap(backingBitmap, 0, 0, scaledSize.x, scaledSize.y);
        return createBitmap;
    }

    /**
     * Sizes both inputBuffer and the slice in convertBitmapToBuffer, so it must match the model's
     * input element size.
     */
    public abstract int getNumBytesPerChannel();

    public final List<String> getLabels() {
        return this.labels;
    }

    /**
     * Returns output-index to array entries that the interpreter writes into; runInference passes
     * the width of the drawn input.
     */
    public abstract Map<Integer, Object> getOutputs(int width);

    /**
     * The result is passed as maintainAspect whenever an image is drawn for inference.
     */
    public abstract boolean isNormalized();

    /**
     * Rebuilds the interpreter from modelBuffer with the current device and numThreads, closing
     * any previous interpreter and delegate first. For a GPU device with a quantized model it only
     * logs a warning and leaves tflite as it was, which may be null.
     */
    public final void createInterpreter() {
        if (this.device != Device.GPU || this.modelType != ModelType.QUANTIZED) {
            close();
            Interpreter.Options options = new Interpreter.Options();
            Device currentDevice = this.device;
            if (currentDevice == Device.NNAPI) {
                options.setUseNNAPI(true);
            } else if (currentDevice == Device.GPU) {
                GpuDelegate delegate = new GpuDelegate();
                this.gpuDelegate = delegate;
                options.addDelegate(delegate);
            }
            options.setNumThreads(this.numThreads);
            this.tflite = new Interpreter(this.modelBuffer, options);
            return;
        }
        logger.warn("Not creating classifier: GPU doesn't support quantized models.");
    }

    /**
     * Reads the output arrays filled by the run that has just finished.
     */
    public abstract List<T> getRecognitions(Point originalImageSize);

    /**
     * skipCrop is true, so scaledBitmap is backingBitmap itself and scaledSize is the full model
     * input size. The pixel array and buffer therefore match it, and convertBitmapToBuffer writes
     * from offset 0.
     */
    public List<T> runInference(Bitmap bitmap, Interpreter tfLite, Bitmap backingBitmap, int[] backingIntArray, ByteBuffer backingByteBuffer) {
        Bitmap scaledBitmap = cropAndScale(bitmap, backingBitmap, true, isNormalized());
        Point scaledSize = new Point(scaledBitmap.getWidth(), scaledBitmap.getHeight());
        int width = scaledSize.x;
        // The stride equals the width, so rows are packed back to back in backingIntArray.
        scaledBitmap.getPixels(backingIntArray, 0, width, 0, 0, width, scaledSize.y);
        tfLite.runForMultipleInputsOutputs(new Object[]{convertBitmapToBuffer(backingIntArray, scaledSize, scaledSize, backingByteBuffer)}, getOutputs(scaledSize.x));
        return getRecognitions(new Point(bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Uses the shared bitmap, pixel array and buffer, so callers must serialize calls, as
     * NsfwDetector does by locking on the classifier.
     */
    public final List<T> recognizeImage(Bitmap bitmap) {
        this.isProcessing = true;
        Interpreter interpreter = this.tflite;
        Bitmap backingBitmap = this.inputBitmap;
        int[] backingPixels = this.pixels;
        ByteBuffer backingBuffer = this.inputBuffer;
        List<T> results = runInference(bitmap, interpreter, backingBitmap, backingPixels, backingBuffer);
        this.isProcessing = false;
        return results;
    }

    // Rethrows checked exceptions without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so nothing is checked at run time and the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (E) thrown;
    }
}
