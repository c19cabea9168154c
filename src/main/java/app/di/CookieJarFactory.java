/*
 * Supplies the PersistentCookieJar from NetworkModule.provideCookieJar, using the Application read
 * from the provider when get() runs.
 */
package app.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CookieJarFactory implements Factory<PersistentCookieJar> {
  public final Provider<Application> applicationProvider;

  public CookieJarFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersistentCookieJar get() {
    return provideCookieJarFrom(applicationProvider);
  }

  public static PersistentCookieJar provideCookieJar(Application application) {
    // A null jar from the module stops here with a NullPointerException. The factory keeps no jar
    // itself, so DaggerAppComponent's DoubleCheck is what makes one jar shared.
    return Preconditions.checkNotNull(NetworkModule.provideCookieJar(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CookieJarFactory create(Provider<Application> applicationProvider) {
    return new CookieJarFactory(applicationProvider);
  }

  public static PersistentCookieJar provideCookieJarFrom(Provider<Application> applicationProvider) {
    return provideCookieJar(applicationProvider.get());
  }
}
