package app.model;

import collections.Preconditions;
import db.Category;

public abstract class SessionEvent {

    public SessionEvent() {

    }

    /**
     * Same fields as ViewEvent.ShowSession under different names. Both arguments are checked for
     * null before assignment.
     */
    public static final class Selected extends SessionEvent {

        public final Category categoryDbItem;

        public final String filePath;

        public Selected(Category categoryDbItem, String filePath) {
            super();

            Preconditions.checkNotNullParameter(categoryDbItem, "categoryDbItem");
            Preconditions.checkNotNullParameter(filePath, "filePath");
            this.categoryDbItem = categoryDbItem;
            this.filePath = filePath;
        }

        public final Category getCategoryDbItem() {
            return this.categoryDbItem;
        }

        public final String getFilePath() {
            return this.filePath;
        }
    }
}
