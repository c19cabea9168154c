/*
 * Supplies HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor, which needs no
 * inputs, so create() hands out one shared factory instance that holds no state.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public static final LoggingInterceptorFactory instance = new LoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    // Every get() calls the module again and nothing is cached, so each call may give a new
    // interceptor.
    return provideLoggingInterceptorFrom();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptorChecked() {
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggingInterceptorFactory create() {
    return instance;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptorFrom() {
    return provideLoggingInterceptorChecked();
  }
}
