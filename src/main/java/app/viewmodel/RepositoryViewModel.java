/*
 * Base view model that keeps the Application and collects dialog event sources. The constructor
 * puts its own events source first, then each given repository's dialog source in argument order.
 * For example, one repository yields two entries and no repositories yield one. Subclasses and
 * callers read the list through getEventSources.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.classify.BaseRepository;

import java.util.ArrayList;

import ai.model.ModelProgress;
import livedata.DialogEventSource;

public class RepositoryViewModel extends AndroidViewModel {

    public final Application application;
    public final DialogEventSource<ModelProgress> events = new DialogEventSource<>();
    public final ArrayList<DialogEventSource<ModelProgress>> eventSources = new ArrayList<>();

    public RepositoryViewModel(Application app, BaseRepository... repositories) {
        super(app);

        application = app;
        eventSources.add(events);
        for (int i = 0, length = repositories.length; i < length; i++) {
            eventSources.add(repositories[i].getDialogLiveData());
        }
    }

    public final Application getApp() {
        return application;
    }

    public final ArrayList<DialogEventSource<ModelProgress>> getEventSources() {
        return eventSources;
    }
}
