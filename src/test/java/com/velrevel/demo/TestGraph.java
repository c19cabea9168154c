/*
 * Builds the app's Dagger providers by hand, joined the same way as in the generated component,
 * for tests that need the database or the classify API. The application is wrapped as an instance
 * provider. The database, Gson and the API chain are each wrapped in DoubleCheck, so each gives
 * one instance per graph. observed and await help tests drive LiveData and background work from
 * the main looper.
 */
package com.velrevel.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import java.util.function.BooleanSupplier;

import app.core.NetworkStoreFactory;
import app.core.SchedulerProvider;
import app.core.SchedulerProviderFactory;
import app.di.ClassifyApi;
import app.di.ClassifyApiFactory;
import app.di.LoggingInterceptorFactory;
import app.di.ConverterFactoryProvider;
import app.di.CookieJarFactory;
import app.di.DatabaseFactory;
import app.di.DatabaseModule;
import app.di.GsonProvider;
import app.di.HeaderInterceptorFactory;
import app.di.RetrofitFactory;
import app.di.RoomCallbackFactory;
import app.di.RxAdapterFactoryProvider;
import app.di.CachedHttpClientFactory;
import app.di.RxJavaAdapterFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/** The app's providers, joined as DaggerAppComponent joins them. */
public final class TestGraph {
    public final Provider<Application> app;
    /**
     * The single Gson instance is shared by the converter factory and the Rx adapter factory
     * below.
     */
    public final Provider<Gson> gson = DoubleCheck.provider(GsonProvider.create());
    public final Provider<SchedulerProvider> schedulers = SchedulerProviderFactory.create();
    public final Provider<ClassifyApi> api;
    public final Provider<HiveDemoDb> db;

    public TestGraph(Application application) {
        // app is assigned first because both the database and API factories take it.
        app = InstanceFactory.create(application);
        DatabaseModule module = new DatabaseModule();
        // The same DatabaseModule instance backs both the database factory and the Room callback
        // factory.
        db = DoubleCheck.provider(DatabaseFactory.create(module, app, RoomCallbackFactory.create(module)));
        // The nesting follows the dependency chain. The network store feeds the header
        // interceptor, which joins logging and the cookie jar in the cached client, then Retrofit
        // with the Gson converter and Rx adapters, then ClassifyApi. Only the outer provider is
        // wrapped in DoubleCheck.
        api = DoubleCheck.provider(ClassifyApiFactory.create(RetrofitFactory.create(
                CachedHttpClientFactory.create(app, LoggingInterceptorFactory.create(), CookieJarFactory.create(app),
                        HeaderInterceptorFactory.create(NetworkStoreFactory.create(app))),
                ConverterFactoryProvider.create(gson), RxAdapterFactoryProvider.create(RxJavaAdapterFactoryProvider.create(), gson))));
    }

    /**
     * The no-op observer keeps the LiveData active, so sources that produce values only while
     * observed start doing so and the test can read them.
     */
    public static <T> LiveData<T> observed(LiveData<T> data) {
        data.observeForever(value -> { });
        return data;
    }

    /** Runs the main looper until the condition holds, while io threads work; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time. idle() runs only what is already queued on the main
        // looper, and the real sleeps give io threads time to post more.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes before the check, so results posted during the last sleep land first. A
            // condition met in the final round passes before the deadline is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure because await declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
    }
}
