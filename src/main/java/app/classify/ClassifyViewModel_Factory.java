package app.classify;

import app.di.ClassifyApi;

import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.core.SchedulerProvider;

/**
 * Builds ClassifyViewModel from four providers, drawing a fresh value from each provider on every
 * get.
 */
public final class ClassifyViewModel_Factory implements Factory<ClassifyViewModel> {
    public final Provider<ClassifyApi> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<HiveDemoDb> dbProvider;
    public final Provider<Gson> gsonProvider;

    public ClassifyViewModel_Factory(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                     Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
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

    public static ClassifyViewModel_Factory create(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                   Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
        return new ClassifyViewModel_Factory(apiServiceProvider, schedulerProvider, dbProvider, gsonProvider);
    }

    /**
     * Provider values are read at construction time, and a null from any of them fails the view
     * model's parameter checks.
     */
    public static ClassifyViewModel newInstance(Provider<ClassifyApi> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                Provider<HiveDemoDb> dbProvider, Provider<Gson> gsonProvider) {
        return new ClassifyViewModel(apiServiceProvider.get(), schedulerProvider.get(), dbProvider.get(), gsonProvider.get());
    }
}
