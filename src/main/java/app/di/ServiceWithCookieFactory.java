package app.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the client Retrofit uses, with logging, the cookie jar and the header interceptor. Each
 * get builds a new client; the DoubleCheck in DaggerAppComponent keeps a single one.
 */
public final class ServiceWithCookieFactory implements Factory<OkHttpClient> {
  public final Provider<Application> applicationProvider;
  public final Provider<HttpLoggingInterceptor> configProvider;
  public final Provider<PersistentCookieJar> cookieJarProvider;
  public final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ServiceWithCookieFactory(Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> configProvider, Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideServiceWithCookieFrom(applicationProvider, configProvider, cookieJarProvider, headerInterceptorProvider);
  }

  /**
   * All four dependencies are resolved before the build, and one null result fails the whole
   * provision.
   */
  public static OkHttpClient provideServiceWithCookie(Application application, HttpLoggingInterceptor logging,
      PersistentCookieJar persistentCookieJar, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideCachedHttpClient(application, logging, persistentCookieJar, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceWithCookieFactory create(Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> configProvider, Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ServiceWithCookieFactory(applicationProvider, configProvider, cookieJarProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideServiceWithCookieFrom(
      Provider<Application> applicationProvider, Provider<HttpLoggingInterceptor> configProvider,
      Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    // Every provider is called on each use, so the one that gives logging creates a new
    // interceptor each time.
    return provideServiceWithCookie(applicationProvider.get(), configProvider.get(), cookieJarProvider.get(), headerInterceptorProvider.get());
  }
}
