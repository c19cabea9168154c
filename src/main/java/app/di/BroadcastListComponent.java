package app.di;

import com.velrevel.demo.app.ui.activity.BroadcastListActivity;

import dagger.android.AndroidInjector;

/**
 * This is a Dagger component.
 * Can be used to inject fields in Broadcast List Activity.
 */
public interface BroadcastListComponent extends AndroidInjector<BroadcastListActivity> {

    /**
     * Builder Dagger uses to create this component for a given BroadcastListActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<BroadcastListActivity> {
    }
}
