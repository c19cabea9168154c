/*
 * Immutable detection result pairing a timestamp with a required, non-null list of DetectionBox
 * entries. The list is kept by reference, and it takes part in equals and hashCode along with the
 * time.
 */
package ai.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Detection {

  public final long time;

  public final ArrayList<DetectionBox> polygons;

  public Detection(long time, ArrayList<DetectionBox> polygons) {
    Intrinsics.checkNotNullParameter(polygons, "polygons");
    this.time = time;
    this.polygons = polygons;
  }

  public final ArrayList<DetectionBox> getPolygons() {
    return this.polygons;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Detection)) return false;
    Detection that = (Detection) other;
    if (this.time != that.time) return false;
    if (!Intrinsics.areEqual(this.polygons, that.polygons)) return false;
    return true;
  }

  @Override
  public int hashCode() {

    // The hash is time*31 plus the list hash, so reordering the boxes in the list changes the
    // result.
    int hash = Long.hashCode(time) * 31;

    return hash + polygons.hashCode();
  }

  @Override
  public String toString() {
    return "Detection(time=" + this.time + ", polygons=" + this.polygons + ")";
  }
}
