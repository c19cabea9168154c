package viewmodel;

import android.graphics.Bitmap;

import ai.model.Prediction;

/**
 * One result row: a class score or a detection box, with the box's crop as its icon when there is
 * one.
 */
public abstract class ResultTask extends BaseTask {
    /**
     * Both fields are set once in the constructor and never reassigned.
     */
    private final Prediction result;
    private final Bitmap icon;

    /**
     * The bitmap is stored as given, not copied.
     */
    public ResultTask(Prediction result, Bitmap icon) {
        this.result = result;
        this.icon = icon;
    }

    public final Prediction getResult() {
        return result;
    }

    public final Bitmap getIcon() {
        return icon;
    }

    /**
     * Subclasses decide what tapping the row does.
     */
    public abstract void onClicked();
}
