package app.model;

import collections.Preconditions;
import db.Category;

/**
 * Each event subclass is final and holds only fields that were checked for null when it was built.
 */
public abstract class ViewEvent {
    public ViewEvent() {

    }

    public static final class ShowSession extends ViewEvent {

        public final Category categoryItem;

        public final String filePath;

        public ShowSession(Category categoryDbItem, String filePath) {
            super();

            // Both arguments are checked for null before any field is assigned.
            Preconditions.checkNotNullParameter(categoryDbItem, "categoryDbItem");
            Preconditions.checkNotNullParameter(filePath, "filePath");
            this.categoryItem = categoryDbItem;
            this.filePath = filePath;
        }

        public final Category getCategoryItem() {
            return this.categoryItem;
        }

        public final String getFilePath() {
            return this.filePath;
        }
    }

    public static final class DeleteSession extends ViewEvent {

        public final String folderPath;

        public DeleteSession(String folderPath) {
            super();

            // The path is checked for null before it is stored.
            Preconditions.checkNotNullParameter(folderPath, "folderPath");
            this.folderPath = folderPath;
        }

        public final String getFolderPath() {
            return this.folderPath;
        }
    }
}
