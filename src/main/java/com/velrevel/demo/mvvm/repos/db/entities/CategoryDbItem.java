package com.velrevel.demo.mvvm.repos.db.entities;

import java.io.Serializable;
import java.util.ArrayList;

import ai.model.ModelType;

/**
 * A row of the `category` table: one model category the backend offers. Screens pass it to each
 * other as the "CATEGORY" extra, so it is Serializable.
 */
public final class CategoryDbItem implements Serializable {
    private final String title;
    private final String description;
    /**
     * Serializing this item also serializes type, so ModelType must be serializable, or writing
     * the extra fails with NotSerializableException.
     */
    private final ModelType type;
    private final String endpoint;
    private final boolean allowUserSubmission;
    /**
     * Stored and returned as given, not copied. Changes made through getMediaTypes show in this
     * item and in whoever passed the list.
     */
    private final ArrayList<String> acceptedMediaTypes;

    public CategoryDbItem(String title, String description, ModelType type, String endpoint,
                          boolean allowUserSubmission, ArrayList<String> acceptedMediaTypes) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.endpoint = endpoint;
        this.allowUserSubmission = allowUserSubmission;
        this.acceptedMediaTypes = acceptedMediaTypes;
    }

    /**
     * Returns title; the getter and field names differ.
     */
    public final String getName() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final ModelType getModelType() {
        return type;
    }

    /**
     * The endpoint key the backend knows this category's model by.
     */
    public final String getRequestCategory() {
        return endpoint;
    }

    public final boolean getAllowUserSubmission() {
        return allowUserSubmission;
    }

    public final ArrayList<String> getMediaTypes() {
        return acceptedMediaTypes;
    }

    /**
     * Gives the same text as getName, so printing the item shows its title.
     */
    @Override
    public String toString() {
        return title;
    }
}
