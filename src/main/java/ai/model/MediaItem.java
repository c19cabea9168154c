/*
 * Immutable description of one media entry: its MediaType, a required url, an optional data url
 * and poster, a local-path flag, an optional time and the MediaSource it came from. Constructing
 * one rejects a null mediaType, url or mediaSource; the other references may be null. Equality and
 * hashing cover all seven fields, and the two enums are compared by identity.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {


  public final MediaType mediaType;


  public final String url;


  public final String dataUrl;


  public final String poster;


  public final boolean isLocalPath;


  public final Long time;


  public final MediaSource mediaSource;

  /**
   * The checks run in argument order, so when several arguments are null the exception names
   * mediaType first, then url, then mediaSource.
   */
  public MediaItem(MediaType mediaType, String url, String dataUrl,
                   String poster, boolean isLocalPath, Long time,
                   MediaSource mediaSource) {
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
    this.mediaType = mediaType;
    this.url = url;
    this.dataUrl = dataUrl;
    this.poster = poster;
    this.isLocalPath = isLocalPath;
    this.time = time;
    this.mediaSource = mediaSource;
  }

  public final String getDataUrl() {
    return this.dataUrl;
  }

  public final MediaSource getMediaSource() {
    return this.mediaSource;
  }

  public final MediaType getMediaType() {
    return this.mediaType;
  }

  public final String getPoster() {
    return this.poster;
  }

  public final Long getTime() {
    return this.time;
  }

  public final String getUrl() {
    return this.url;
  }

  public final boolean isLocalPath() {
    return this.isLocalPath;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MediaItem)) return false;
    MediaItem that = (MediaItem) other;
    if (this.mediaType != that.mediaType) return false;
    if (!Intrinsics.areEqual(this.url, that.url)) return false;
    if (!Intrinsics.areEqual(this.dataUrl, that.dataUrl)) return false;
    if (!Intrinsics.areEqual(this.poster, that.poster)) return false;
    if (this.isLocalPath != that.isLocalPath) return false;
    // time is a boxed Long compared by value with null-safe areEqual, so two null times match.
    if (!Intrinsics.areEqual(this.time, that.time)) return false;
    if (this.mediaSource != that.mediaSource) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    int localFlag;
    // mediaType and url are never null, so the chain starts from mediaType*31 + url without
    // checks; nullable dataUrl, poster and time add 0 when null.
    hash = this.mediaType.hashCode() * 31;
    hash += this.url.hashCode();
    hash = hash * 31 + (this.dataUrl == null ? 0 : this.dataUrl.hashCode());
    hash = hash * 31 + (this.poster == null ? 0 : this.poster.hashCode());
    localFlag = this.isLocalPath ? 1 : 0;
    hash = hash * 31 + localFlag;
    hash = hash * 31 + (this.time == null ? 0 : this.time.hashCode());
    hash = hash * 31 + this.mediaSource.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    // Only url is wrapped in single quotes; the other fields print bare.
    return "MediaItem(mediaType=" + this.mediaType + ", url='" + this.url + "', dataUrl=" +
        this.dataUrl + ", poster=" + this.poster + ", isLocalPath=" + this.isLocalPath + ", time=" + this.time +
        ", mediaSource=" + this.mediaSource + ")";
  }
}
