package app.di;

import app.core.NetworkStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HeaderInterceptor around the NetworkStore given by the provider; the SingleCheck in
 * DaggerAppComponent keeps a single one.
 */
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  public final Provider<NetworkStore> networkStoreProvider;

  public HeaderInterceptorFactory(Provider<NetworkStore> networkStoreProvider) {
    this.networkStoreProvider = networkStoreProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The NetworkStore is resolved once per get. The interceptor then keeps that instance for its
    // lifetime.
    return new HeaderInterceptor(networkStoreProvider.get());
  }

  /**
   * Only stores the provider and resolves nothing.
   */
  public static HeaderInterceptorFactory create(Provider<NetworkStore> networkStoreProvider) {
    return new HeaderInterceptorFactory(networkStoreProvider);
  }
}
