/*
 * Dagger factory for Retrofit. get reads the HTTP client, the converter factory and the call
 * adapter factory from their providers and passes them to NetworkModule.provideRetrofit. A null
 * return from that method becomes a NullPointerException carrying the message below.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit from the cookie client, the converter factory and the call adapter factory. It
 * keeps no cache of its own; each get builds a new Retrofit.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<ApiConverterFactory> converterFactoryProvider;
  public final Provider<RxErrorCallAdapterFactory> adapterFactoryProvider;

  public RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiConverterFactory> converterFactoryProvider,
      Provider<RxErrorCallAdapterFactory> adapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read left to right: the client, then the converter factory, then the adapter
    // factory.
    return provideRetrofit(okHttpClientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  /**
   * Can be called without a factory instance when the three dependencies are already resolved; get
   * delegates here.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, ApiConverterFactory converterFactory,
      RxErrorCallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(okHttpClient, converterFactory, adapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the providers. None of them is read until get runs.
   */
  public static RetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiConverterFactory> converterFactoryProvider,
      Provider<RxErrorCallAdapterFactory> adapterFactoryProvider) {
    return new RetrofitFactory(okHttpClientProvider, converterFactoryProvider, adapterFactoryProvider);
  }
}
