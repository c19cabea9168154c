package app.classify;

import app.di.ClassifyApi;

import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import factory.BindingFactory;

import json.JsonMapper;

import provision.InstanceProvider;

import schedulers.SchedulerProvider;

/**
 * Builds ClassifyViewModel from four providers, drawing a fresh value from each provider on every
 * get.
 */
public final class ClassifyViewModel_Factory implements BindingFactory<ClassifyViewModel> {
    public final InstanceProvider<ClassifyApi> apiServiceProvider;
    public final InstanceProvider<SchedulerProvider> schedulerProvider;
    public final InstanceProvider<HiveDemoDb> dbProvider;
    public final InstanceProvider<JsonMapper> gsonProvider;

    public ClassifyViewModel_Factory(InstanceProvider<ClassifyApi> apiServiceProvider, InstanceProvider<SchedulerProvider> schedulerProvider,
                                     InstanceProvider<HiveDemoDb> dbProvider, InstanceProvider<JsonMapper> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.dbProvider = dbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ClassifyViewModel get() {
        // Each call builds a new view model, so a single instance is kept only if the caller holds
        // on to it.
        return newInstance(this.apiServiceProvider, this.schedulerProvider, this.dbProvider, this.gsonProvider);
    }

    public static ClassifyViewModel_Factory create(InstanceProvider<ClassifyApi> apiServiceProvider, InstanceProvider<SchedulerProvider> schedulerProvider,
                                                   InstanceProvider<HiveDemoDb> dbProvider, InstanceProvider<JsonMapper> gsonProvider) {
        return new ClassifyViewModel_Factory(apiServiceProvider, schedulerProvider, dbProvider, gsonProvider);
    }

    /**
     * Provider values are read at construction time, and a null from any of them fails the view
     * model's parameter checks.
     */
    public static ClassifyViewModel newInstance(InstanceProvider<ClassifyApi> apiServiceProvider, InstanceProvider<SchedulerProvider> schedulerProvider,
                                                InstanceProvider<HiveDemoDb> dbProvider, InstanceProvider<JsonMapper> gsonProvider) {
        return new ClassifyViewModel(apiServiceProvider.get(), schedulerProvider.get(), dbProvider.get(), gsonProvider.get());
    }
}
