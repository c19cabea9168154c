/*
 * Reads app-update and image-timeout settings from Firebase Remote Config and uses
 * SharedPreferences to remember which app version last triggered the update prompt. The
 * constructor starts an asynchronous fetch-and-activate that nothing waits for. Values read before
 * it finishes come from the previously activated config, or read as 0 when a key has no value.
 */
package app.di;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

public final class RemoteConfigManager {

    public final FirebaseRemoteConfig remoteConfig;
    public final SharedPreferences preferences;
    public final Gson gson;

    private static final String LAST_UPDATE_DIALOG_VERSION = "LAST_UPDATE_DIALOG_VERSION";

    public RemoteConfigManager(SharedPreferences preferences, Gson gson) {

        this.preferences = preferences;
        this.gson = gson;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        // Configure Firebase Remote Config settings.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // Applied asynchronously; with this setting, fetches reuse cached values younger than 3600
        // seconds (one hour).
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Not awaited, so early getter calls may see old or default values.
        remoteConfig.fetchAndActivate();
    }

    // Checks whether the current version of the app is less than the recommended version from remote config.
    public boolean shouldShowUpdateDialog() {

        long recommendedVersion = remoteConfig.getLong("recommended_version_android");

        // The current version is fixed at 4 here and again in isUpdateRequired; both must change
        // together.
        int currentVersion = 4;

        int lastUpdateDialogVersion = preferences.getInt(LAST_UPDATE_DIALOG_VERSION, 0);

        // Don't show update dialog if this dialog has already been shown for the current version
        if (lastUpdateDialogVersion + 1 <= currentVersion && currentVersion < recommendedVersion) {

            // The version is stored before returning true, so the prompt shows once per app
            // version. With stored 0, current 4 and recommended 5, 0 + 1 <= 4 passes and 4 is
            // saved; the next call checks 5 <= 4 and returns false.
            preferences.edit()
                    .putInt(LAST_UPDATE_DIALOG_VERSION, currentVersion)
                    .apply();

            return true;
        }
        return false;
    }

    public long getImageTimeoutSeconds() {

        long timeoutSeconds = remoteConfig.getLong("android_glide_image_timeout_in_seconds");
        // A missing key reads as 0, so an unset or non-positive value falls back to 60 seconds.
        return timeoutSeconds <= 0 ? 60 : timeoutSeconds;
    }

    public boolean isUpdateRequired() {

        long minimumSupportedVersion = remoteConfig.getLong("minimum_supported_version_android");

        int currentVersion = 4;

        // A minimum of 5 against current 4 returns true; an unset key reads 0 and returns false.
        return minimumSupportedVersion > currentVersion;
    }
}
