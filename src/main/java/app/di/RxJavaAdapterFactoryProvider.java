/*
 * create always returns the one INSTANCE. Each get still calls
 * NetworkModule.provideRxJavaAdapterFactory and turns a null return into a NullPointerException,
 * so whether the adapter factory itself is shared depends on that module method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stateless, so one shared INSTANCE serves every request for the RxJava 2 call adapter factory.
 */
public final class RxJavaAdapterFactoryProvider implements Factory<RxJava2CallAdapterFactory> {

    public static final RxJavaAdapterFactoryProvider INSTANCE = new RxJavaAdapterFactoryProvider();

    public static RxJavaAdapterFactoryProvider create() {
        return INSTANCE;
    }

    public static RxJava2CallAdapterFactory provideRxJavaAdapterFactory() {
        return Preconditions.checkNotNull(NetworkModule.provideRxJavaAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        return provideRxJavaAdapterFactory();
    }
}
