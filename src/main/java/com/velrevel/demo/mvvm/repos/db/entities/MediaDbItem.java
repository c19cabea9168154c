package com.velrevel.demo.mvvm.repos.db.entities;

import ai.model.MediaSource;

/**
 * A row of the `media` table: one medium of a category, keyed by its source and the category's
 * endpoint.
 */
public final class MediaDbItem {
    /**
     * Holds the same key that CategoryDbItem.getRequestCategory returns for the owning category.
     */
    private final String endpoint;
    private final String src;
    private final String data;
    private final String mediaType;
    private final String poster;
    private final long clickTime;
    private final MediaSource mediaSource;

    /**
     * Every value is stored as given; nothing is checked for null.
     */
    public MediaDbItem(String endpoint, String src, String data, String mediaType, String poster,
                       long clickTime, MediaSource mediaSource) {
        this.endpoint = endpoint;
        this.src = src;
        this.data = data;
        this.mediaType = mediaType;
        this.poster = poster;
        this.clickTime = clickTime;
        this.mediaSource = mediaSource;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final String getSrc() {
        return src;
    }

    public final String getData() {
        return data;
    }

    public final String getMediaType() {
        return mediaType;
    }

    public final String getPoster() {
        return poster;
    }

    public final long getClickTime() {
        return clickTime;
    }

    public final MediaSource getMediaSource() {
        return mediaSource;
    }
}
