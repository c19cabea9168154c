/*
 * Immutable result of a classification run: a timestamp plus a required, non-null list of
 * ClassPrediction entries. The list is kept by reference, and both fields take part in equality
 * and hashing.
 */
package ai.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Classification {

  public final long time;

  public final ArrayList<ClassPrediction> classes;

  public Classification(long time, ArrayList<ClassPrediction> classes) {
    Intrinsics.checkNotNullParameter(classes, "classes");
    this.time = time;
    this.classes = classes;
  }

  public final ArrayList<ClassPrediction> getClasses() {
    return this.classes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Classification)) return false;
    Classification that = (Classification) other;
    if (this.time != that.time) return false;
    if (!Intrinsics.areEqual(this.classes, that.classes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;

    // Example: time 0 with an empty list gives 0*31 + 1 = 1, since an empty ArrayList hashes to 1.
    hash = Long.hashCode(this.time) * 31;
    hash += this.classes.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "Classification(time=" + this.time + ", classes=" + this.classes + ")";
  }
}
