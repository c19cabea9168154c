/*
 * UI events of two kinds: ShowSession carries a category and a file path, and DeleteSession
 * carries only a folder path. Every constructor rejects null arguments.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

public abstract class ViewEvent {
    public ViewEvent() {

    }

    public static final class ShowSession extends ViewEvent {

        public final CategoryDbItem categoryItem;

        public final String filePath;

        public ShowSession(CategoryDbItem categoryDbItem, String filePath) {
            super();

            // The parameter is named categoryDbItem but is stored in categoryItem, so a null error
            // reports the parameter name.
            Intrinsics.checkNotNullParameter(categoryDbItem, "categoryDbItem");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            this.categoryItem = categoryDbItem;
            this.filePath = filePath;
        }

        public final CategoryDbItem getCategoryItem() {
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

            // An empty folder path passes this check; only null is rejected.
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            this.folderPath = folderPath;
        }

        public final String getFolderPath() {
            return this.folderPath;
        }
    }
}
