package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stateless, so one shared INSTANCE serves every request for the RxJava 2 call adapter factory.
 */
public final class SingletonServiceFactory implements Factory<RxJava2CallAdapterFactory> {

    public static final SingletonServiceFactory INSTANCE = new SingletonServiceFactory();

    public static SingletonServiceFactory create() {
        return INSTANCE;
    }

    public static RxJava2CallAdapterFactory provideRxJavaClient() {
        return Preconditions.checkNotNull(NetworkModule.provideRxJavaClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        return provideRxJavaClient();
    }
}
