package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient behind getRestClient from the remote config and the header interceptor.
 * This client does not get the cookie jar or the logging interceptor.
 */
public final class ServiceFactory implements Factory<OkHttpClient> {
  public final Provider<RemoteConfigManager> firstProvider;
  public final Provider<HeaderInterceptor> secondProvider;

  public ServiceFactory(Provider<RemoteConfigManager> firstProvider, Provider<HeaderInterceptor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideServiceFrom(firstProvider, secondProvider);
  }

  /**
   * The config manager is read once, while the client is built; later changes to it do not rebuild
   * this client.
   */
  public static OkHttpClient provideService(RemoteConfigManager appStore, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideImageHttpClient(appStore, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFactory create(Provider<RemoteConfigManager> firstProvider, Provider<HeaderInterceptor> secondProvider) {
    return new ServiceFactory(firstProvider, secondProvider);
  }

  public static OkHttpClient provideServiceFrom(Provider<RemoteConfigManager> firstProvider, Provider<HeaderInterceptor> secondProvider) {
    return provideService(firstProvider.get(), secondProvider.get());
  }
}
