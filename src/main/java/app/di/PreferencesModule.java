/*
 * Provides the app's default SharedPreferences; @Reusable lets the graph cache the result without
 * a strict single-instance guarantee.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

@Module
public final class PreferencesModule {

  @Provides
  @Reusable
  public final SharedPreferences providePreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }
}
