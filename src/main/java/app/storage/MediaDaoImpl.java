/*
 * Hand-written DAO over the media table. Every write goes through the shared insert helper inside
 * a Room transaction: replaceBySource clears one source's rows and reinserts them, upsert adds or
 * replaces one row, and delete removes rows by src and endpoint. getByEndpoint returns LiveData
 * that reruns its query whenever the invalidation tracker reports a media change, so each write
 * reaches observers without further calls.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ai.model.MediaSource;

/**
 * The media source is stored by its name.
 */
public final class MediaDaoImpl implements MediaDao {
    private final RoomDatabase __db;

    public MediaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void replaceBySource(MediaSource source, List<MediaDbItem> items) {
        __db.runInTransaction(() -> {
            SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
            // Only rows of the given source are removed; rows from other sources stay. An empty
            // items list simply clears that source.
            db.delete("media", "mediaSource = ?", new Object[]{source.name()});
            for (MediaDbItem item : items) {
                insert(db, item);
            }
        });
    }

    @Override
    public void upsert(MediaDbItem item) {
        // Uses the same REPLACE conflict rule as the bulk path, since both go through insert.
        __db.runInTransaction(() -> insert(__db.getOpenHelper().getWritableDatabase(), item));
    }

    @Override
    public LiveData<List<MediaDbItem>> getByEndpoint(String endpoint) {
        // Reruns on any change to the media table, including changes to rows of other endpoints.
        return __db.getInvalidationTracker().createLiveData(new String[]{"media"}, false, () -> {
            List<MediaDbItem> items = new ArrayList<>();
            try (Cursor c = __db.query(new SimpleSQLiteQuery(
                    "SELECT * FROM media WHERE endpoint = ? ORDER BY clickTime DESC", new Object[]{endpoint}))) {
                while (c.moveToNext()) {
                    items.add(new MediaDbItem(c.getString(c.getColumnIndexOrThrow("endpoint")),
                            c.getString(c.getColumnIndexOrThrow("src")),
                            c.getString(c.getColumnIndexOrThrow("data")),
                            c.getString(c.getColumnIndexOrThrow("mediaType")),
                            c.getString(c.getColumnIndexOrThrow("poster")),
                            c.getLong(c.getColumnIndexOrThrow("clickTime")),
                            MediaSource.Companion.parse(c.getString(c.getColumnIndexOrThrow("mediaSource")))));
                }
            }
            return items;
        });
    }

    @Override
    public void delete(String src, String endpoint) {
        // Only the row with this src under this endpoint goes; the same src under other endpoints
        // is kept.
        __db.runInTransaction(() -> __db.getOpenHelper().getWritableDatabase()
                .delete("media", "src = ? AND endpoint = ?", new Object[]{src, endpoint}));
    }

    private static void insert(SupportSQLiteDatabase db, MediaDbItem item) {
        ContentValues values = new ContentValues();
        values.put("endpoint", item.getEndpoint());
        values.put("src", item.getSrc());
        values.put("data", item.getData());
        values.put("mediaType", item.getMediaType());
        values.put("poster", item.getPoster());
        values.put("clickTime", item.getClickTime());
        // A null source throws here, before anything is inserted for this item.
        values.put("mediaSource", item.getMediaSource().name());
        // Under CONFLICT_REPLACE, a clashing row is deleted and the new one inserted, so every
        // column, clickTime included, comes from the new item.
        db.insert("media", SQLiteDatabase.CONFLICT_REPLACE, values);
    }
}
