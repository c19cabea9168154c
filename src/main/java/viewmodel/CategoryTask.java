/*
 * Pairs one CategoryDbItem, fixed at construction, with a card; each subclass decides in onClicked
 * what a tap does.
 */
package viewmodel;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

public abstract class CategoryTask extends BaseTask {
    private final CategoryDbItem category;

    public CategoryTask(CategoryDbItem category) {
        this.category = category;
    }

    public final CategoryDbItem getCategory() {
        return category;
    }

    public abstract void onClicked();
}
