/*
 * Immutable record of one input entry: id, charge, model name, client and model versions, model
 * type, creation text, config version and tag, user and project numbers, and the Media it refers
 * to. Only media is required; every other field is a nullable boxed or string value. For that
 * reason equals compares null-safely and hashCode maps each null to 0. Equality and hashing cover
 * all twelve fields in declaration order.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class Input {

  public final String id;

  /**
   * Boxed, so null is allowed. Equality follows Double.equals, where NaN matches NaN but 0.0 and
   * -0.0 differ, making inputs with those charges unequal.
   */
  public final Double charge;

  public final String model;

  public final String inferenceClientVersion;

  public final Integer modelVersion;

  public final String modelType;

  /**
   * Kept as plain text; nothing here parses it as a date.
   */
  public final String createdOn;

  public final Integer configVersion;

  public final String configTag;

  public final Integer userId;

  public final Integer projectId;

  public final Media media;

  /**
   * Only media is checked, and a null media throws an exception naming it; the other eleven
   * arguments may be null.
   */
  public Input(String id, Double charge, String model,
               String inferenceClientVersion, Integer modelVersion,
               String modelType, String createdOn,
               Integer configVersion, String configTag, Integer userId,
               Integer projectId, Media media) {
    Intrinsics.checkNotNullParameter(media, "media");
    this.id = id;
    this.charge = charge;
    this.model = model;
    this.inferenceClientVersion = inferenceClientVersion;
    this.modelVersion = modelVersion;
    this.modelType = modelType;
    this.createdOn = createdOn;
    this.configVersion = configVersion;
    this.configTag = configTag;
    this.userId = userId;
    this.projectId = projectId;
    this.media = media;
  }

  public final Media getMedia() {
    return this.media;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Input)) return false;
    Input that = (Input) other;
    if (!Intrinsics.areEqual(this.id, that.id)) return false;
    if (!Intrinsics.areEqual(this.charge, that.charge)) return false;
    if (!Intrinsics.areEqual(this.model, that.model)) return false;
    if (!Intrinsics.areEqual(this.inferenceClientVersion, that.inferenceClientVersion)) return false;
    if (!Intrinsics.areEqual(this.modelVersion, that.modelVersion)) return false;
    if (!Intrinsics.areEqual(this.modelType, that.modelType)) return false;
    if (!Intrinsics.areEqual(this.createdOn, that.createdOn)) return false;
    if (!Intrinsics.areEqual(this.configVersion, that.configVersion)) return false;
    if (!Intrinsics.areEqual(this.configTag, that.configTag)) return false;
    if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
    if (!Intrinsics.areEqual(this.projectId, that.projectId)) return false;
    if (!Intrinsics.areEqual(this.media, that.media)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    // The chain starts from the id hash itself, with null counted as 0. Example: when all eleven
    // optional fields are null, every step leaves 0, so the result is just media.hashCode().
    hash = (this.id == null ? 0 : this.id.hashCode());
    hash = hash * 31 + (this.charge == null ? 0 : this.charge.hashCode());
    hash = hash * 31 + (this.model == null ? 0 : this.model.hashCode());
    hash = hash * 31 + (this.inferenceClientVersion == null ? 0 : this.inferenceClientVersion.hashCode());
    hash = hash * 31 + (this.modelVersion == null ? 0 : this.modelVersion.hashCode());
    hash = hash * 31 + (this.modelType == null ? 0 : this.modelType.hashCode());
    hash = hash * 31 + (this.createdOn == null ? 0 : this.createdOn.hashCode());
    hash = hash * 31 + (this.configVersion == null ? 0 : this.configVersion.hashCode());
    hash = hash * 31 + (this.configTag == null ? 0 : this.configTag.hashCode());
    hash = hash * 31 + (this.userId == null ? 0 : this.userId.hashCode());
    hash = hash * 31 + (this.projectId == null ? 0 : this.projectId.hashCode());
    // media is never null after construction, so it is hashed without a check.
    hash = hash * 31 + this.media.hashCode();
    return hash;
  }

  /**
   * The nested Media is printed through its own toString.
   */
  @Override
  public String toString() {
    return "Input(id=" + this.id + ", charge=" + this.charge + ", model=" + this.model +
        ", inferenceClientVersion=" + this.inferenceClientVersion + ", modelVersion=" + this.modelVersion + ", modelType=" +
        this.modelType + ", createdOn=" + this.createdOn + ", configVersion=" + this.configVersion + ", configTag=" +
        this.configTag + ", userId=" + this.userId + ", projectId=" + this.projectId + ", media=" + this.media + ")";
  }
}
