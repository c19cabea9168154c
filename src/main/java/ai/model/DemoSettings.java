/*
 * Immutable set of eight demo configuration values: seven required strings and a showConfidence
 * flag. modelType is kept as raw text rather than the ModelType enum. Because construction rejects
 * a null for any string, equals, hashCode and toString run without null checks. Equality and
 * hashing cover every field in declaration order.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class DemoSettings {


  public final String demoType;


  public final String demoModel;


  public final String mediaUrl;


  public final String mediaType;


  public final String dataUrl;


  public final String dataType;


  public final String modelType;


  public final boolean showConfidence;

  /**
   * Each string argument is checked with Kotlin's Intrinsics, and a null throws an exception
   * naming that parameter. All checks run before any field is set.
   */
  public DemoSettings(String demoType, String demoModel,
                      String mediaUrl, String mediaType,
                      String dataUrl, String dataType,
                      String modelType, boolean showConfidence) {
    Intrinsics.checkNotNullParameter(demoType, "demoType");
    Intrinsics.checkNotNullParameter(demoModel, "demoModel");
    Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    Intrinsics.checkNotNullParameter(dataUrl, "dataUrl");
    Intrinsics.checkNotNullParameter(dataType, "dataType");
    Intrinsics.checkNotNullParameter(modelType, "modelType");
    this.demoType = demoType;
    this.demoModel = demoModel;
    this.mediaUrl = mediaUrl;
    this.mediaType = mediaType;
    this.dataUrl = dataUrl;
    this.dataType = dataType;
    this.modelType = modelType;
    this.showConfidence = showConfidence;
  }

  public final String getDataUrl() {
    return this.dataUrl;
  }

  public final String getDemoModel() {
    return this.demoModel;
  }

  public final String getMediaType() {
    return this.mediaType;
  }

  public final String getMediaUrl() {
    return this.mediaUrl;
  }

  public final String getModelType() {
    return this.modelType;
  }

  /**
   * All seven strings are compared with null-safe areEqual, though none can be null after
   * construction; the flag is compared directly.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DemoSettings)) return false;
    DemoSettings that = (DemoSettings) other;
    if (!Intrinsics.areEqual(this.demoType, that.demoType)) return false;
    if (!Intrinsics.areEqual(this.demoModel, that.demoModel)) return false;
    if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) return false;
    if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) return false;
    if (!Intrinsics.areEqual(this.dataUrl, that.dataUrl)) return false;
    if (!Intrinsics.areEqual(this.dataType, that.dataType)) return false;
    if (!Intrinsics.areEqual(this.modelType, that.modelType)) return false;
    if (this.showConfidence != that.showConfidence) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    int showFlag;
    // The first two lines equal demoType*31 + demoModel. Each later field multiplies the running
    // hash by 31 before adding, so field order changes the result.
    hash = this.demoType.hashCode() * 31;
    hash += this.demoModel.hashCode();
    hash = hash * 31 + this.mediaUrl.hashCode();
    hash = hash * 31 + this.mediaType.hashCode();
    hash = hash * 31 + this.dataUrl.hashCode();
    hash = hash * 31 + this.dataType.hashCode();
    hash = hash * 31 + this.modelType.hashCode();
    // True adds 1 and false adds 0, so two settings that differ only in showConfidence hash
    // exactly one apart.
    showFlag = showConfidence ? 1 : 0;
    hash = hash * 31 + showFlag;
    return hash;
  }

  /**
   * Prints every field in declaration order, URLs included, in name=value form.
   */
  @Override
  public String toString() {
    return "DemoSettings(demoType=" + this.demoType + ", demoModel=" + this.demoModel + ", mediaUrl=" +
        this.mediaUrl + ", mediaType=" + this.mediaType + ", dataUrl=" + this.dataUrl + ", dataType=" + this.dataType +
        ", modelType=" + this.modelType + ", showConfidence=" + this.showConfidence + ")";
  }
}
