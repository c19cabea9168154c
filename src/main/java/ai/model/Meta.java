/*
 * Immutable trio of an optional type string, an optional clarity value and an optional id, with
 * value equality. Nothing is required, so any field may be null.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class Meta {

  public final String type;

  public final Double clarity;

  public final String id;

  public Meta(String type, Double clarity,
              String id) {
    this.type = type;
    this.clarity = clarity;
    this.id = id;
  }

  public final Double getClarity() {
    return this.clarity;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Meta)) return false;
    Meta that = (Meta) other;
    if (!Intrinsics.areEqual(this.type, that.type)) return false;
    // clarity is a boxed Double, so equality follows Double.equals: NaN matches NaN, while 0.0 and
    // -0.0 differ.
    if (!Intrinsics.areEqual(this.clarity, that.clarity)) return false;
    if (!Intrinsics.areEqual(this.id, that.id)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    // Null fields add 0, so a Meta with all three fields null hashes to 0.
    hash = (this.type == null ? 0 : this.type.hashCode());
    hash = hash * 31 + (this.clarity == null ? 0 : this.clarity.hashCode());
    hash = hash * 31 + (this.id == null ? 0 : this.id.hashCode());
    return hash;
  }

  @Override
  public String toString() {
    return "Meta(type=" + this.type + ", clarity=" + this.clarity + ", id=" + this.id + ")";
  }
}
