/*
 * Immutable description of one media file: url, filename, type and mimetype strings, width and
 * height as doubles, and an optional frame count. No argument is checked, so every string and
 * numFrames may be null. equals and hashCode treat null as a value of its own and include all
 * seven fields.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class Media {

  public final String url;

  public final String filename;

  public final String type;

  public final String mimetype;

  public final double width;

  public final double height;

  /**
   * Nullable; a null count hashes as 0 and matches only another null.
   */
  public final Integer numFrames;

  public Media(String url, String filename, String type,
               String mimetype, double width, double height,
               Integer numFrames) {

    this.url = url;
    this.filename = filename;
    this.type = type;
    this.mimetype = mimetype;
    this.width = width;
    this.height = height;
    this.numFrames = numFrames;


  }

  public final double getHeight() {
    return this.height;
  }

  public final double getWidth() {
    return this.width;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Media)) return false;
    Media that = (Media) other;
    if (!Intrinsics.areEqual(this.url, that.url)) return false;
    if (!Intrinsics.areEqual(this.filename, that.filename)) return false;
    if (!Intrinsics.areEqual(this.type, that.type)) return false;
    if (!Intrinsics.areEqual(this.mimetype, that.mimetype)) return false;
    // Width and height compare with Double.compare, so a NaN width matches a NaN width while 0.0
    // and -0.0 do not match.
    if (Double.compare(this.width, that.width) != 0) return false;
    if (Double.compare(this.height, that.height) != 0) return false;
    if (!Intrinsics.areEqual(this.numFrames, that.numFrames)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    // Each null string or null numFrames adds 0. Example: all strings and numFrames null, with
    // width and height 0.0, hash to 0.
    hash = (this.url == null ? 0 : this.url.hashCode());
    hash = hash * 31 + (this.filename == null ? 0 : this.filename.hashCode());
    hash = hash * 31 + (this.type == null ? 0 : this.type.hashCode());
    hash = hash * 31 + (this.mimetype == null ? 0 : this.mimetype.hashCode());
    hash = hash * 31 + Double.hashCode(this.width);
    hash = hash * 31 + Double.hashCode(this.height);
    hash = hash * 31 + (this.numFrames == null ? 0 : this.numFrames.hashCode());
    return hash;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, and nulls print as "null".
    return "Media(url=" + this.url + ", filename=" + this.filename + ", type=" + this.type + ", mimetype=" + this.mimetype + ", " +
        "width=" + this.width + ", height=" + this.height + ", numFrames=" + this.numFrames + ")";
  }
}
