/*
 * Image loading outcome type whose only case, Success, holds a media item that is checked for null
 * at construction and exposed through a getter.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import ai.model.MediaItem;

public abstract class ImageLoadState {

    public ImageLoadState() {

    }

    public static final class Success extends ImageLoadState {

        public final MediaItem mediaItem;

        public Success(MediaItem mediaItem) {
            super();

            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
            this.mediaItem = mediaItem;
        }

        public final MediaItem getMediaItem() {
            return this.mediaItem;
        }
    }
}
