/*
 * Hand-written DAO over the category table. getAll returns LiveData that reruns a full SELECT
 * whenever Room's invalidation tracker sees the table change, mapping each row to a
 * CategoryDbItem. replaceAll wipes the table and reinserts the list inside one transaction. Reads
 * and writes must agree on the column names and on the comma-joined media types, so the two have
 * to change together.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ai.model.ModelType;

/**
 * The model type is stored by its name and the accepted media types as one comma-separated text,
 * the form the backend sends them in.
 */
public final class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Every field is converted to text or an integer by hand, so Room needs no type converters
     * here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<CategoryDbItem>> getAll() {
        // false means the query does not run in a transaction. The callable runs on first
        // observation and again each time the tracker reports a change to category.
        return __db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, () -> {
            List<CategoryDbItem> items = new ArrayList<>();
            try (Cursor c = __db.query(new SimpleSQLiteQuery("SELECT * FROM category"))) {
                while (c.moveToNext()) {
                    // An empty text must become an empty list, because "".split(",") gives one
                    // empty string. "image,video" gives two entries, and a media type that itself
                    // contains a comma would come back split in two.
                    String types = c.getString(c.getColumnIndexOrThrow("acceptedMediaTypes"));
                    items.add(new CategoryDbItem(c.getString(c.getColumnIndexOrThrow("title")),
                            c.getString(c.getColumnIndexOrThrow("description")),
                            ModelType.Companion.parse(c.getString(c.getColumnIndexOrThrow("type"))),
                            c.getString(c.getColumnIndexOrThrow("endpoint")),
                            c.getInt(c.getColumnIndexOrThrow("allowUserSubmission")) != 0,
                            types.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(types.split(",")))));
                }
            }
            return items;
        });
    }

    @Override
    public void replaceAll(List<CategoryDbItem> categories) {
        __db.runInTransaction(() -> {
            SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
            // Deleting inside the same transaction as the inserts means observers are notified
            // only after the whole replacement. An empty input leaves the table empty.
            db.delete("category", null, null);
            for (CategoryDbItem item : categories) {
                ContentValues values = new ContentValues();
                values.put("title", item.getName());
                values.put("description", item.getDescription());
                values.put("type", item.getModelType().name());
                values.put("endpoint", item.getRequestCategory());
                values.put("allowUserSubmission", item.getAllowUserSubmission());
                values.put("acceptedMediaTypes", TextUtils.join(",", item.getMediaTypes()));
                // If a row clashes with an existing one on a unique constraint, REPLACE removes
                // the old row, so a later duplicate in the list overwrites an earlier one.
                db.insert("category", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        });
    }
}
