package com.velrevel.demo;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.core.ProfileManager;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each method only assigns the given value to the matching field of App; nothing is checked or
 * copied.
 */
public final class AppInjector {

    public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Activity> injector) {
        instance.activityDispatchingAndroidInjector = injector;
    }

    public static void injectFragmentInjector(App instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentDispatchingAndroidInjector = injector;
    }

    public static void injectProfileManager(App instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }
}
