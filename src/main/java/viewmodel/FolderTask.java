package viewmodel;

/**
 * One image file of a session folder.
 */
public abstract class FolderTask extends BaseTask {
    /**
     * Stored as given and never changed.
     */
    private final String path;

    public FolderTask(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public abstract void onClicked();
}
