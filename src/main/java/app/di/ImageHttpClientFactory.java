/*
 * Dagger factory for the image OkHttpClient. get reads the remote config manager and the header
 * interceptor from their providers and passes them to NetworkModule.provideImageHttpClient. A null
 * result is rejected with a NullPointerException carrying the message below. Nothing is cached, so
 * each get asks NetworkModule for a client again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ImageHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  public final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ImageHttpClientFactory(Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideImageHttpClientFrom(remoteConfigManagerProvider, headerInterceptorProvider);
  }

  /**
   * Takes dependencies that are already resolved. provideImageHttpClientFrom reads the providers
   * and delegates here.
   */
  public static OkHttpClient provideImageHttpClientChecked(RemoteConfigManager remoteConfigManager, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideImageHttpClient(remoteConfigManager, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageHttpClientFactory create(Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ImageHttpClientFactory(remoteConfigManagerProvider, headerInterceptorProvider);
  }

  /**
   * Reads the remote config provider first, then the interceptor provider.
   */
  public static OkHttpClient provideImageHttpClientFrom(Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return provideImageHttpClientChecked(remoteConfigManagerProvider.get(), headerInterceptorProvider.get());
  }
}
