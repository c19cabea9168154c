/*
 * Holds a folder path fixed at construction; subclasses must handle both a tap and a delete.
 */
package viewmodel;

/**
 * One capture session folder.
 */
public abstract class SessionTask extends BaseTask {
    private final String path;

    public SessionTask(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public abstract void onClicked();

    public abstract void onDeleteClicked();
}
