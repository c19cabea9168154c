/*
 * Float-output classifier that reads one row of class scores from the model and reports the first
 * three labels with their scores. It hands the interpreter a 1 by label-count score array through
 * getOutputs. The interpreter fills that array in place on each run, and getRecognitions reads it
 * straight afterwards.
 */
package classifier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tflite.ModelType;
import tflite.Recognition;

public final class ClassifierFloat extends Classifier<Recognition> {
    public static final Companion companion2 = new Companion();
    public final ModelType ownModelType;
    /**
     * Created after the superclass constructor has loaded the labels, with one score per label.
     */
    public float[][] probabilities;

    public static final class Companion {
        public Companion() {
        }
    }

    public ClassifierFloat(Context context, ModelType modelType, String modelFile, String labelFile) {
        super(context, modelType, modelFile, labelFile);
        this.ownModelType = modelType;
        float[][] output = new float[1][];
        for (int i = 0; i < 1; i++) {
            output[i] = new float[getLabels().size()];
        }
        this.probabilities = output;
    }

    @Override
    public boolean isNormalized() {
        return true;
    }

    @Override
    public int getNumBytesPerChannel() {
        return this.ownModelType == ModelType.QUANTIZED ? 1 : 4;
    }

    @Override
    public List<Recognition> getRecognitions(Point originalImageSize) {
        ArrayList recognitions = new ArrayList();
        recognitions.add(new Recognition(null, getLabels().get(0), Float.valueOf(this.probabilities[0][0]), null));
        recognitions.add(new Recognition(null, getLabels().get(1), Float.valueOf(this.probabilities[0][1]), null));
        recognitions.add(new Recognition(null, getLabels().get(2), Float.valueOf(this.probabilities[0][2]), null));
        return recognitions;
    }

    @Override
    @SuppressLint({"UseSparseArrays"})
    public Map<Integer, Object> getOutputs(int width) {
        HashMap outputs = new HashMap();
        outputs.put(0, this.probabilities);
        return outputs;
    }
}
