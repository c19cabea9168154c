/*
 * Stateless Dagger factory for Gson. create() always returns the shared INSTANCE, and each get()
 * delegates to NetworkModule.provideGson, rejecting a null result.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {

    /**
     * One instance is enough because the factory has no fields and takes no dependencies.
     */
    public static final GsonProvider INSTANCE = new GsonProvider();

    public static Gson provideGsonChecked() {
        return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsonProvider create() {
        return INSTANCE;
    }

    public static Gson provideGson() {
        return provideGsonChecked();
    }

    @Override
    public Gson get() {
        return provideGson();
    }
}
