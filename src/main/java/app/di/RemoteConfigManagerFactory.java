/*
 * Dagger factory for RemoteConfigManager that takes SharedPreferences and Gson from their
 * providers each time get() runs. It adds no scoping, so each get() constructs a new manager, and
 * with it a new settings call and fetch.
 */
package app.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {

    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    public RemoteConfigManagerFactory(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RemoteConfigManagerFactory create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        return new RemoteConfigManagerFactory(preferencesProvider, gsonProvider);
    }

    public static RemoteConfigManager newRemoteConfigManager(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        // Dependencies are resolved here, at call time, not when the factory is created.
        return new RemoteConfigManager(preferencesProvider.get(), gsonProvider.get());
    }

    @Override
    public RemoteConfigManager get() {
        return newRemoteConfigManager(preferencesProvider, gsonProvider);
    }
}
