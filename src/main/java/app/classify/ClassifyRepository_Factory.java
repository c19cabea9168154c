/*
 * Supplies ClassifyRepository instances for the dependency graph. create wraps the four providers,
 * and get passes them to newInstance, which reads each provider once and hands the values to the
 * constructor. Nothing is cached here, so each get returns a new repository with its own live data
 * and loading state.
 */
package app.classify;

import app.di.ClassifyApi;

import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.core.SchedulerProvider;

/**
 * Builds ClassifyRepository from four providers, drawing a fresh value from each provider on every
 * get.
 */
public final class ClassifyRepository_Factory implements Factory<ClassifyRepository> {
    /**
     * Each provider is read only inside newInstance, so any failure in a provider shows up on get,
     * not at construction.
     */
    public final Provider<ClassifyApi> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<HiveDemoDb> dbProvider;
    public final Provider<Gson> gsonProvider;

    public ClassifyRepository_Factory(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                     Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.dbProvider = dbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ClassifyRepository get() {
        return newInstance(this.apiServiceProvider, this.schedulerProvider, this.dbProvider, this.gsonProvider);
    }

    /**
     * Static entry point for building the factory from its four providers.
     */
    public static ClassifyRepository_Factory create(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                   Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
        return new ClassifyRepository_Factory(apiServiceProvider, schedulerProvider, dbProvider, gsonProvider);
    }

    /**
     * Arguments are passed in the constructor's order: API, schedulers, database, Gson.
     */
    public static ClassifyRepository newInstance(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
        return new ClassifyRepository(apiServiceProvider.get(), schedulerProvider.get(), dbProvider.get(), gsonProvider.get());
    }
}
