/*
 * Dagger factory for the Room database. Each get asks the two providers for the application and
 * the open callback, then hands both to DatabaseModule.provideHiveDemoDb. Nothing is cached here,
 * and the module calls Room's build each time, so every get returns a new database object.
 */
package app.di;

import android.app.Application;

import com.velrevel.demo.mvvm.repos.db.HiveDbCallback;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<HiveDemoDb> {
    private final DatabaseModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<HiveDbCallback> callbackProvider;

    public DatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider,
                           Provider<HiveDbCallback> callbackProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.callbackProvider = callbackProvider;
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<Application> applicationProvider,
                                         Provider<HiveDbCallback> callbackProvider) {
        return new DatabaseFactory(module, applicationProvider, callbackProvider);
    }

    @Override
    public HiveDemoDb get() {
        // Both providers are read again on every call, the application first and then the
        // callback.
        return module.provideHiveDemoDb(applicationProvider.get(), callbackProvider.get());
    }
}
