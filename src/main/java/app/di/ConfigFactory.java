package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one shared instance serves every request. Each get still asks NetworkModule for a
 * logging interceptor, and it keeps no copy.
 */
public final class ConfigFactory implements Factory<h9.a_2> {
  public static final ConfigFactory instance = new ConfigFactory();

  @Override
  public h9.a_2 get() {
    return provideConfigFrom();
  }

  /**
   * A null interceptor fails here with NullPointerException.
   */
  public static h9.a_2 provideConfig() {
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigFactory create() {
    return instance;
  }

  public static h9.a_2 provideConfigFrom() {
    return provideConfig();
  }
}
