/*
 * Holds one detection result as public fields plus getters. The constructor checks only that
 * bounds and classes are non-null, so vertices, meta and label may be null. The accuracy is worked
 * out from the classes list the first time it is read, and the list is stored by reference, so
 * changes made to it before that first read still count.
 */
package ai.model;

import com.velrevel.demo.entity.network.Point;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One detected box: its polygon, its min/max bounds and its classes. The accuracy is the first
 * class's score, or null when there is none.
 */
public final class DetectionBox implements Prediction {

  public final ArrayList<Point> vertices;

  public final Dimension bounds;

  public final ArrayList<ClassPrediction> classes;

  public final Meta meta;

  public final String label;

  public final Lazy<Double> accuracy;

  public DetectionBox(ArrayList<Point> vertices, Dimension bounds, ArrayList<ClassPrediction> classes,
                      Meta meta, String label) {
    Intrinsics.checkNotNullParameter(bounds, "bounds");
    Intrinsics.checkNotNullParameter(classes, "classes");
    this.vertices = vertices;
    this.bounds = bounds;
    this.classes = classes;
    this.meta = meta;
    this.label = label;
    // Only element 0 is read, with no sorting here, so whichever class sits first supplies the
    // accuracy. An empty list gives null instead of throwing.
    this.accuracy = LazyKt.lazy(() -> classes.isEmpty() ? null : classes.get(0).getScore());
  }

  public final Dimension getBounds() {
    return this.bounds;
  }

  public final List<ClassPrediction> getClasses() {
    return this.classes;
  }

  /**
   * Returns the same list object as getClasses.
   */
  public final List<ClassPrediction> getPredictions() {
    return this.classes;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Lazy<Double> getAccuracy() {
    return this.accuracy;
  }
}
