package com.velrevel.demo.app.classify;

import android.app.Application;

import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import app.classify.MediaRepository;
import app.core.SchedulerProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MediaRepository on each get.
 */
public final class MediaRepository_Factory implements Factory<MediaRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<HiveDemoDb> hiveDemoDbProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * It keeps providers, not instances, so dependencies are fetched only when get is called.
     */
    public MediaRepository_Factory(Provider<Application> applicationProvider, Provider<HiveDemoDb> hiveDemoDbProvider,
                                     Provider<SchedulerProvider> schedulerProvider) {
        this.applicationProvider = applicationProvider;
        this.hiveDemoDbProvider = hiveDemoDbProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MediaRepository_Factory create(Provider<Application> applicationProvider,
                                                   Provider<HiveDemoDb> hiveDemoDbProvider,
                                                   Provider<SchedulerProvider> schedulerProvider) {
        return new MediaRepository_Factory(applicationProvider, hiveDemoDbProvider, schedulerProvider);
    }

    @Override
    public MediaRepository get() {
        // Each call asks all three providers again. Whether they hand back shared objects depends
        // on how each provider is scoped.
        return new MediaRepository(applicationProvider.get(), hiveDemoDbProvider.get(), schedulerProvider.get());
    }
}
