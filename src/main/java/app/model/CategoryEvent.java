package app.model;

import collections.Preconditions;
import db.Category;

public abstract class CategoryEvent {
    public CategoryEvent() {

    }

    /**
     * The event carries the clicked category, checked for null at construction.
     */
    public static final class CategoryClick extends CategoryEvent {

        public final Category category;

        public CategoryClick(Category category) {
            super();

            Preconditions.checkNotNullParameter(category, "category");
            this.category = category;
        }

        public final Category getCategory() {
            return this.category;
        }
    }
}
