/*
 * Event hierarchy with one kind, a click carrying a category. The constructor rejects a null
 * category through the Kotlin runtime check, so getCategory never returns null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

public abstract class CategoryEvent {
    public CategoryEvent() {

    }

    public static final class CategoryClick extends CategoryEvent {

        public final CategoryDbItem category;

        public CategoryClick(CategoryDbItem category) {
            super();

            Intrinsics.checkNotNullParameter(category, "category");
            this.category = category;
        }

        public final CategoryDbItem getCategory() {
            return this.category;
        }
    }
}
