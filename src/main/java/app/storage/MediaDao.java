package app.storage;

import androidx.lifecycle.LiveData;

import com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem;

import java.util.List;

import ai.model.MediaSource;

/**
 * Access to the `media` table.
 */
public interface MediaDao {

    /**
     * Deletes the rows of the given source and inserts the given ones, in one transaction.
     */
    void replaceBySource(MediaSource source, List<MediaDbItem> items);

    /**
     * Inserts the row, or replaces the one with the same source and endpoint.
     */
    void upsert(MediaDbItem item);

    /**
     * The media of one category's endpoint, newest click first, updated whenever the table
     * changes.
     */
    LiveData<List<MediaDbItem>> getByEndpoint(String endpoint);

    /**
     * Removes only rows matching both src and endpoint. No match changes nothing.
     */
    void delete(String src, String endpoint);
}
