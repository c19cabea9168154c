/*
 * Immutable prediction of one class label with a double score and a long time, usable wherever a
 * Prediction is expected; className must be non-null, and equality and hashing cover all three
 * fields.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class ClassPrediction implements Prediction {

  public final String className;

  public final double score;

  public final long time;

  public ClassPrediction(String className, double score, long time) {
    Intrinsics.checkNotNullParameter(className, "className");
    this.className = className;
    this.score = score;
    this.time = time;
  }

  /**
   * Kotlin's two-argument call: time takes its default, 0.
   */
  public ClassPrediction(String className, double score) {
    this(className, score, 0L);
  }

  public final String getClassName() {
    return this.className;
  }

  public final double getScore() {
    return this.score;
  }

  public final long getTime() {
    return this.time;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ClassPrediction)) return false;
    ClassPrediction that = (ClassPrediction) other;
    if (!Intrinsics.areEqual(this.className, that.className)) return false;
    // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
    // consistent with Double.hashCode below.
    if (Double.compare(this.score, that.score) != 0) return false;
    if (this.time != that.time) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;

    // Example: className "a" (hash 97), score 0.0 and time 0 give (97*31 + 0)*31 + 0 = 93217.
    hash = this.className.hashCode() * 31;
    hash += Double.hashCode(this.score);
    hash = hash * 31 + Long.hashCode(this.time);
    return hash;
  }

  @Override
  public String toString() {
    return "ClassPrediction(className=" + this.className + ", score=" + this.score + ", time=" + this.time + ")";
  }
}
