package app.di;

import com.velrevel.demo.app.ui.activity.SessionDetailActivity;

import dagger.android.AndroidInjector;

/**
 * This is a Dagger component.
 * Can be used to inject fields in Session Detail Activity.
 */
public interface SessionDetailComponent extends AndroidInjector<SessionDetailActivity> {


    /**
     * Builder Dagger uses to create this component for SessionDetailActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<SessionDetailActivity> {
    }
}
