/*
 * Reads and writes rows of the result table through a Room database: getByKeys returns every row
 * whose file path and endpoint both match, in cursor order, and insert stores one Result inside a
 * transaction. Both share only the database handle passed in, and neither caches anything.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.velrevel.demo.mvvm.repos.db.entities.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.storage.ResultDao;

public final class ResultDaoImpl implements ResultDao {
    private final RoomDatabase __db;

    public ResultDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Result> getByKeys(String filePath, String endpoint) {
        List<Result> results = new ArrayList<>();
        // Both keys are bound as arguments rather than spliced into the SQL, and
        // try-with-resources closes the cursor even when a read throws; no match gives an empty
        // list.
        try (Cursor c = __db.query(new SimpleSQLiteQuery(
                "SELECT * FROM result WHERE filePath = ? AND endpoint = ?", new Object[]{filePath, endpoint}))) {
            while (c.moveToNext()) {
                results.add(new Result(c.getString(c.getColumnIndexOrThrow("filePath")),
                        c.getString(c.getColumnIndexOrThrow("endpoint")),
                        c.getString(c.getColumnIndexOrThrow("input")),
                        c.getString(c.getColumnIndexOrThrow("output")),
                        c.getString(c.getColumnIndexOrThrow("imageUrl")),
                        c.getString(c.getColumnIndexOrThrow("resultUrl"))));
            }
        }
        return results;
    }

    @Override
    public void insert(Result result) {
        ContentValues values = new ContentValues();
        values.put("filePath", result.getFilePath());
        values.put("endpoint", result.getEndpoint());
        values.put("input", result.getInput());
        values.put("output", result.getOutput());
        // Column names differ from the getters: imageUrl takes getMediaUrl and resultUrl takes
        // getResultsUrl, in the order the reader passes them back.
        values.put("imageUrl", result.getMediaUrl());
        values.put("resultUrl", result.getResultsUrl());
        // CONFLICT_REPLACE drops a row that clashes on a unique key before inserting, so a
        // repeated result overwrites rather than fails.
        __db.runInTransaction(() -> __db.getOpenHelper().getWritableDatabase()
                .insert("result", SQLiteDatabase.CONFLICT_REPLACE, values));
    }
}
