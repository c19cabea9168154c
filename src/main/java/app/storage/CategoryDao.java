package app.storage;

import androidx.lifecycle.LiveData;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import java.util.List;

/**
 * Access to the `category` table.
 */
public interface CategoryDao {

    /**
     * All categories, updated whenever the table changes.
     */
    LiveData<List<CategoryDbItem>> getAll();

    /**
     * Replaces every stored category with the given ones, in one transaction.
     */
    void replaceAll(List<CategoryDbItem> categories);
}
