package app.di;

import com.velrevel.demo.app.ui.activity.MainActivity;

import dagger.android.AndroidInjector;

/**
 * This is a Dagger component.
 * Can be used to inject fields in Main Activity.
 */
public interface MainComponent extends AndroidInjector<MainActivity> {

    /**
     * Builder Dagger uses to create this component for MainActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
