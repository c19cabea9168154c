/*
 * Holds one MediaItem for a card; onItemClicked does nothing unless overridden, while every
 * subclass must implement onDeleteClicked.
 */
package viewmodel;

import ai.model.MediaItem;

public abstract class MediaTask extends BaseTask {
    private final MediaItem mediaItem;

    public MediaTask(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    public void onItemClicked(MediaItem mediaItem) {
    }

    public abstract void onDeleteClicked();
}
