package app.storage;

import com.velrevel.demo.mvvm.repos.db.entities.Result;

import java.util.List;

/**
 * Access to the `result` table.
 */
public interface ResultDao {

    /**
     * Matches on both keys, so the same file classified under two endpoints has separate rows.
     */
    List<Result> getByKeys(String filePath, String endpoint);

    /**
     * Inserts the row, or replaces the one with the same file path and endpoint.
     */
    void insert(Result result);
}
