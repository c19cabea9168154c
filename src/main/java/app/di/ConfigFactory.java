package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stateless, so one shared instance serves every request. Each get still asks NetworkModule for a
 * logging interceptor, and it keeps no copy.
 */
public final class ConfigFactory implements Factory<HttpLoggingInterceptor> {
  public static final ConfigFactory instance = new ConfigFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return provideConfigFrom();
  }

  /**
   * A null interceptor fails here with NullPointerException.
   */
  public static HttpLoggingInterceptor provideConfig() {
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigFactory create() {
    return instance;
  }

  public static HttpLoggingInterceptor provideConfigFrom() {
    return provideConfig();
  }
}
