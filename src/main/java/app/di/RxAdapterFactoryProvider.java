package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Dagger factory for RxErrorCallAdapterFactory. get() takes the plain RxJava2 adapter factory and
 * a Gson from their providers, passes both to NetworkModule.provideRxAdapterFactory and rejects a
 * null result. The class holds only the two providers, so it caches no result itself.
 */
public final class RxAdapterFactoryProvider implements Factory<RxErrorCallAdapterFactory> {

    public final Provider<RxJava2CallAdapterFactory> factoryProvider;
    public final Provider<Gson> gsonProvider;

    public RxAdapterFactoryProvider(Provider<RxJava2CallAdapterFactory> factoryProvider, Provider<Gson> gsonProvider) {
        this.factoryProvider = factoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RxErrorCallAdapterFactory provideRxAdapterFactoryChecked(RxJava2CallAdapterFactory factory, Gson gson) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(NetworkModule.provideRxAdapterFactory(factory, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RxAdapterFactoryProvider create(Provider<RxJava2CallAdapterFactory> factoryProvider, Provider<Gson> gsonProvider) {
        return new RxAdapterFactoryProvider(factoryProvider, gsonProvider);
    }

    public static RxErrorCallAdapterFactory provideRxAdapterFactory(Provider<RxJava2CallAdapterFactory> factoryProvider, Provider<Gson> gsonProvider) {
        // Each provider is called once per request, in order: adapter factory first, then Gson.
        // Any reuse of their objects depends on how those providers were created.
        return provideRxAdapterFactoryChecked(factoryProvider.get(), gsonProvider.get());
    }

    @Override
    public RxErrorCallAdapterFactory get() {
        return provideRxAdapterFactory(factoryProvider, gsonProvider);
    }
}
