/*
 * Dagger factory for ProfileManager that holds one provider per constructor dependency. create and
 * the constructor only store those providers. Nothing is resolved until get() or newInstance runs,
 * and each such call resolves all five providers and builds a new manager from them.
 */
package app.core;

import android.content.SharedPreferences;

import app.di.ClassifyApi;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.gson.Gson;

public final class ProfileManagerFactory implements Factory<ProfileManager> {

    public final Provider<NetworkStore> networkStoreProvider;
    public final Provider<ClassifyApi> hiveApiProvider;
    public final Provider<SchedulerProvider> schedulerProviderProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    public ProfileManagerFactory(Provider<NetworkStore> networkStoreProvider,
            Provider<ClassifyApi> hiveApiProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        this.networkStoreProvider = networkStoreProvider;
        this.hiveApiProvider = hiveApiProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static entry point for wiring; it stores the five providers without calling any of them.
     */
    public static ProfileManagerFactory create(Provider<NetworkStore> networkStoreProvider,
            Provider<ClassifyApi> hiveApiProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        return new ProfileManagerFactory(networkStoreProvider, hiveApiProvider, schedulerProviderProvider, preferencesProvider, gsonProvider);
    }

    public static ProfileManager newInstance(Provider<NetworkStore> networkStoreProvider,
            Provider<ClassifyApi> hiveApiProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        // Argument order must match the ProfileManager constructor: network store, api, scheduler
        // provider, preferences, Gson. All five types differ, so a misordered call fails to
        // compile rather than silently swapping dependencies.
        return new ProfileManager(networkStoreProvider.get(), hiveApiProvider.get(), schedulerProviderProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }

    @Override
    public ProfileManager get() {
        return newInstance(this.networkStoreProvider, this.hiveApiProvider, this.schedulerProviderProvider, this.preferencesProvider, this.gsonProvider);
    }
}
