/*
 * Supplies SharedPreferences by calling providePreferences on the PreferencesModule instance it
 * was given, with the Application taken from the provider on each get(). A null result becomes a
 * NullPointerException carrying the message below.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  public final PreferencesModule preferencesModule;
  public final Provider<Application> applicationProvider;

  public PreferencesFactory(PreferencesModule preferencesModule, Provider<Application> applicationProvider) {
    this.preferencesModule = preferencesModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferencesFrom(preferencesModule, applicationProvider);
  }

  public static SharedPreferences providePreferences(PreferencesModule instance, Application application) {
    // The module method is an instance method, so the caller must pass a module;
    // DaggerAppComponent passes the one its builder created.
    return Preconditions.checkNotNull(instance.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesFactory create(PreferencesModule preferencesModule, Provider<Application> applicationProvider) {
    return new PreferencesFactory(preferencesModule, applicationProvider);
  }

  public static SharedPreferences providePreferencesFrom(PreferencesModule instance, Provider<Application> applicationProvider) {
    return providePreferences(instance, applicationProvider.get());
  }
}
