/*
 * A concrete card that only carries a title, with no click handling.
 */
package viewmodel;

public class TitleTask extends BaseTask {
    private final String title;

    public TitleTask(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
