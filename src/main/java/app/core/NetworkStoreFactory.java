/*
 * Dagger factory that builds a NetworkStore from an injected Application provider, with get()
 * delegating to newInstance.
 */
package app.core;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkStoreFactory implements Factory<NetworkStore> {
    public final Provider<Application> applicationProvider;

    public NetworkStoreFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static NetworkStoreFactory create(Provider<Application> provider) {
        return new NetworkStoreFactory(provider);
    }

    /**
     * Resolves the provider on each call, so each invocation constructs a new NetworkStore.
     */
    public static NetworkStore newInstance(Provider<Application> provider) {
        return new NetworkStore(provider.get());
    }

    @Override
    public NetworkStore get() {
        return newInstance(this.applicationProvider);
    }
}
