package ai.model;

/**
 * A result row: a class score (ClassPrediction) or a detected box (DetectionBox).
 */
public interface Prediction {
}
