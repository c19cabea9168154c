/*
 * Application entry point that sets up logging and startup initialization, builds the dependency
 * graph, injects its own fields from it and then registers with the profile manager. The public
 * fields start out null and are meant to be filled by injection. Each getter throws an
 * UninitializedPropertyAccessException naming its field if that field is read while still null.
 * The activity and fragment injectors are handed out through the two injector interfaces, so
 * activities and fragments rely on onCreate having run first.
 */
package com.velrevel.demo;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import android.app.Application;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.core.ProfileManager;
import app.ui.fragment.FragmentInjectorHolder;
import com.velrevel.demo.app.init.Initializer;
import timber.log.Timber;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements HasActivityInjector, FragmentInjectorHolder {

    public ProfileManager profileManager;

    public DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    public DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted first so that anything the initializer and graph setup below log goes through
        // the debug tree.
        Timber.plant(new Timber.DebugTree());
        Initializer.init(this);
        // Must be assigned before getAppComponent is called on the next line, which would
        // otherwise throw.
        appComponent = DaggerAppComponent
                .builder()
                .setApplication(this)
                .build();
        getAppComponent().inject(this);
        // Runs after injection because getProfileManager throws if the profileManager field is
        // still null at this point.
        getProfileManager().registerFcm();
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return getActivityDispatchingAndroidInjector();
    }

    public final DispatchingAndroidInjector<Activity> getActivityDispatchingAndroidInjector() {
        DispatchingAndroidInjector<Activity> injector = this.activityDispatchingAndroidInjector;
        // A null here means injection has not filled the field yet, and the call throws instead of
        // returning null.
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityDispatchingAndroidInjector");
        }

        return injector;
    }

    public final AppComponent getAppComponent() {
        AppComponent component = this.appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }

        return component;
    }

    public final DispatchingAndroidInjector<Fragment> getFragmentDispatchingAndroidInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.fragmentDispatchingAndroidInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDispatchingAndroidInjector");
        }

        return injector;
    }

    public final ProfileManager getProfileManager() {
        ProfileManager manager = this.profileManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileManager");
        }

        return manager;
    }

    /**
     * Supplies the fragment injector through the FragmentInjectorHolder interface.
     */
    @Override
    public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return getFragmentDispatchingAndroidInjector();
    }
}
