/*
 * Session event type whose Selected case pairs a category with a file path. Both are checked for
 * null at construction and then exposed unchanged through getters.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

public abstract class SessionEvent {

    public SessionEvent() {

    }

    public static final class Selected extends SessionEvent {

        public final CategoryDbItem categoryDbItem;

        public final String filePath;

        public Selected(CategoryDbItem categoryDbItem, String filePath) {
            super();

            // The checks run in order, so when both arguments are null the error names
            // categoryDbItem.
            Intrinsics.checkNotNullParameter(categoryDbItem, "categoryDbItem");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            this.categoryDbItem = categoryDbItem;
            this.filePath = filePath;
        }

        public final CategoryDbItem getCategoryDbItem() {
            return this.categoryDbItem;
        }

        public final String getFilePath() {
            return this.filePath;
        }
    }
}
