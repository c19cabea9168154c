// Stand-in for org.tensorflow.lite.Interpreter (org.tensorflow:tensorflow-lite), because TensorFlow
// Lite runs only with Android native libraries and has no JVM build to be had here.
// It runs a stand-in model, not a TFLite flatbuffer. The model is little-endian: int32 height,
// width, channels, outputs; then float32 weights[outputs][channels] and bias[outputs]. For one
// float input [1,height,width,channels], output[0][j] is the softmax over j of
// bias[j] + sum over c of weights[j][c] * (mean of channel c over all pixels).
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public final class Interpreter {

    /**
     * Every option is ignored here; the real Interpreter applies threads, NNAPI and delegates.
     */
    public static class Options {
        public Options setUseNNAPI(boolean useNNAPI) {
            return this;
        }

        public Options addDelegate(Delegate delegate) {
            return this;
        }

        public Options setNumThreads(int numThreads) {
            return this;
        }
    }

    private final int[] inputShape;
    private final float[][] weights;
    private final float[] bias;

    public Interpreter(ByteBuffer model, Options options) {
        ByteBuffer in = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        in.rewind();
        int height = in.getInt(), width = in.getInt(), channels = in.getInt(), outputs = in.getInt();
        if (height <= 0 || width <= 0 || channels <= 0 || outputs <= 0
                || in.remaining() < Float.BYTES * outputs * (channels + 1)) {
            throw new IllegalArgumentException("Not a valid stand-in model");
        }
        inputShape = new int[]{1, height, width, channels};
        weights = new float[outputs][channels];
        bias = new float[outputs];
        for (float[] row : weights) {
            for (int c = 0; c < channels; c++) {
                row[c] = in.getFloat();
            }
        }
        for (int j = 0; j < outputs; j++) {
            bias[j] = in.getFloat();
        }
    }

    /**
     * Any index gives the one input here; the real one throws for an index out of range.
     */
    public Tensor getInputTensor(int index) {
        return inputShape::clone;
    }

    /**
     * Only inputs[0] and output 0 are used, and sizes are never checked, unlike the real one.
     */
    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer input = (ByteBuffer) inputs[0];
        ByteBuffer in = input.duplicate().order(input.order());
        int channels = inputShape[3];
        int pixels = in.capacity() / Float.BYTES / channels;
        double[] mean = new double[channels];
        for (int i = 0; i < pixels * channels; i++) {
            mean[i % channels] += in.getFloat(Float.BYTES * i) / pixels;
        }
        float[] out = ((float[][]) outputs.get(0))[0];
        double[] logits = new double[bias.length];
        double sum = 0;
        for (int j = 0; j < bias.length; j++) {
            logits[j] = bias[j];
            for (int c = 0; c < channels; c++) {
                logits[j] += weights[j][c] * mean[c];
            }
            sum += Math.exp(logits[j]);
        }
        for (int j = 0; j < Math.min(out.length, bias.length); j++) {
            out[j] = (float) (Math.exp(logits[j]) / sum);
        }
    }

    public void close() {
    }
}
