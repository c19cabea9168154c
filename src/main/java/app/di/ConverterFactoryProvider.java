/*
 * Dagger factory that supplies the ApiConverterFactory. get() takes a Gson from the injected
 * provider, passes it to NetworkModule.provideConverterFactory and rejects a null result. The
 * class holds only that provider, so it caches nothing itself.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConverterFactoryProvider implements Factory<ApiConverterFactory> {

    public final Provider<Gson> gsonProvider;

    public ConverterFactoryProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiConverterFactory provideConverterFactoryChecked(Gson gson) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(NetworkModule.provideConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConverterFactoryProvider create(Provider<Gson> gsonProvider) {
        return new ConverterFactoryProvider(gsonProvider);
    }

    public static ApiConverterFactory provideConverterFactory(Provider<Gson> gsonProvider) {
        // The Gson provider is called on every request, so which Gson arrives depends on how that
        // provider was created.
        return provideConverterFactoryChecked(gsonProvider.get());
    }

    @Override
    public ApiConverterFactory get() {
        return provideConverterFactory(gsonProvider);
    }
}
