/*
 * Supplies the main OkHttpClient by passing an Application, a logging interceptor, a cookie jar
 * and a header interceptor to NetworkModule.provideCachedHttpClient. get() resolves each of the
 * four providers on every call and passes the results through provideCachedHttpClientFrom to
 * provideCachedHttpClientChecked, which rejects a null result. Nothing is cached here;
 * DaggerAppComponent wraps create()'s result in DoubleCheck, so the client is made once per
 * component.
 */
package app.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class CachedHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<Application> applicationProvider;
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  public final Provider<PersistentCookieJar> cookieJarProvider;
  public final Provider<HeaderInterceptor> headerInterceptorProvider;

  public CachedHttpClientFactory(Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks all four providers again, so an uncached provider such as the logging one
    // yields a new instance for every client built.
    return provideCachedHttpClientFrom(applicationProvider, loggingInterceptorProvider, cookieJarProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideCachedHttpClientChecked(Application application, HttpLoggingInterceptor logging,
      PersistentCookieJar persistentCookieJar, HeaderInterceptor headerInterceptor) {
    // A null client from the module stops here with a NullPointerException carrying this message,
    // so it never reaches Retrofit.
    return Preconditions.checkNotNull(NetworkModule.provideCachedHttpClient(application, logging, persistentCookieJar, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static CachedHttpClientFactory create(Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new CachedHttpClientFactory(applicationProvider, loggingInterceptorProvider, cookieJarProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideCachedHttpClientFrom(
      Provider<Application> applicationProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return provideCachedHttpClientChecked(applicationProvider.get(), loggingInterceptorProvider.get(), cookieJarProvider.get(), headerInterceptorProvider.get());
  }
}
