/*
 * Immutable value holder for one model entry: title, description, ModelType, endpoint, a
 * user-submission flag, accepted media type strings, a list of MediaItem samples and an optional
 * subtitle. The constructor refuses null for every reference argument except subTitle, so only
 * subTitle needs null handling in equals, hashCode and toString. Equality and hashing cover all
 * eight fields. Both lists are stored by reference and returned as-is by the getters, so changing
 * their contents after an instance is used as a map key changes its hash.
 */
package ai.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AiModel {

  public final String title;

  public final String description;

  public final ModelType modelType;

  public final String endpoint;

  public final boolean allowUserSubmission;

  public final ArrayList<String> acceptedMediaTypes;

  public final ArrayList<MediaItem> media;

  public final String subTitle;

  /**
   * A null in any required argument throws an exception from Kotlin's Intrinsics naming that
   * parameter; only subTitle may be null. The lists are assigned without copying.
   */
  public AiModel(String title, String description,
                 ModelType modelType, String endpoint,
                 boolean allowUserSubmission, ArrayList<String> acceptedMediaTypes,
                 ArrayList<MediaItem> media, String subTitle) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(modelType, "modelType");
    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    Intrinsics.checkNotNullParameter(acceptedMediaTypes, "acceptedMediaTypes");
    Intrinsics.checkNotNullParameter(media, "media");
    this.title = title;
    this.description = description;
    this.modelType = modelType;
    this.endpoint = endpoint;
    this.allowUserSubmission = allowUserSubmission;
    this.acceptedMediaTypes = acceptedMediaTypes;
    this.media = media;
    this.subTitle = subTitle;
  }

  public final ArrayList<String> getAcceptedMediaTypes() {
    return this.acceptedMediaTypes;
  }

  public final boolean getAllowUserSubmission() {
    return this.allowUserSubmission;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getEndpoint() {
    return this.endpoint;
  }

  public final ArrayList<MediaItem> getMedia() {
    return this.media;
  }

  public final ModelType getModelType() {
    return this.modelType;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Fields are compared in declaration order with null-safe Intrinsics.areEqual. modelType is
   * compared by identity because enum constants are singletons. Lists match when they hold equal
   * elements in the same order.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AiModel)) {
      return false;
    }
    AiModel that = (AiModel) other;
    if (!Intrinsics.areEqual(this.title, that.title)) return false;
    if (!Intrinsics.areEqual(this.description, that.description)) return false;
    if (this.modelType != that.modelType) return false;
    if (!Intrinsics.areEqual(this.endpoint, that.endpoint)) return false;
    if (this.allowUserSubmission != that.allowUserSubmission) return false;
    if (!Intrinsics.areEqual(this.acceptedMediaTypes, that.acceptedMediaTypes)) return false;
    if (!Intrinsics.areEqual(this.media, that.media)) return false;
    if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    int allowFlag;
    // This is a 31-multiplier chain in field order, and these first two lines equal title*31 +
    // description; a true flag below adds 1 and a false flag adds 0.
    hash = this.title.hashCode() * 31;
    hash += this.description.hashCode();
    hash = hash * 31 + this.modelType.hashCode();
    hash = hash * 31 + this.endpoint.hashCode();
    allowFlag = this.allowUserSubmission ? 1 : 0;
    hash = hash * 31 + allowFlag;
    hash = hash * 31 + this.acceptedMediaTypes.hashCode();
    hash = hash * 31 + this.media.hashCode();
    hash = hash * 31;
    // A null subTitle contributes 0, which agrees with equals treating two null subtitles as
    // equal.
    String sub = this.subTitle;
    hash += sub == null ? 0 : sub.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "AiModel(title=" + this.title + ", description=" + this.description + ", modelType=" + this.modelType +
        ", endpoint=" + this.endpoint + ", allowUserSubmission=" + this.allowUserSubmission + ", acceptedMediaTypes=" +
        this.acceptedMediaTypes + ", media=" + this.media + ", subTitle=" + this.subTitle + ")";
  }
}
