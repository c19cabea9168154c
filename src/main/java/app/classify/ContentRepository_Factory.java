/*
 * Dagger factory for ContentRepository. It holds one provider for each of the four constructor
 * dependencies, and get() pulls a fresh value from each and builds a new repository on every call,
 * with no caching. The static create wraps the providers, and newInstance calls the constructor
 * directly. Its argument order matches the constructor: API, scheduler provider, database, Gson.
 */
package app.classify;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ClassifyApi;

import com.google.gson.Gson;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import app.core.SchedulerProvider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
    private final Provider<ClassifyApi> apiServiceProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<HiveDemoDb> hiveDemoDbProvider;

    private final Provider<Gson> gsonProvider;

    public ContentRepository_Factory(Provider<ClassifyApi> apiServiceProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<HiveDemoDb> hiveDemoDbProvider, Provider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.hiveDemoDbProvider = hiveDemoDbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ContentRepository get() {
        return newInstance(apiServiceProvider.get(), schedulerProviderProvider.get(), hiveDemoDbProvider.get(), gsonProvider.get());
    }

    public static ContentRepository_Factory create(Provider<ClassifyApi> apiServiceProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<HiveDemoDb> hiveDemoDbProvider, Provider<Gson> gsonProvider) {
        return new ContentRepository_Factory(apiServiceProvider, schedulerProviderProvider, hiveDemoDbProvider, gsonProvider);
    }

    public static ContentRepository newInstance(ClassifyApi apiService,
            SchedulerProvider schedulerProvider, HiveDemoDb hiveDemoDb, Gson gson) {
        return new ContentRepository(apiService, schedulerProvider, hiveDemoDb, gson);
    }
}
