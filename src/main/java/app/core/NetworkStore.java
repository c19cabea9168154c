/*
 * Keeps one device identifier per install in the "Network" shared preferences. The constructor
 * reads DEVICE_ID and, on first run, creates a random UUID and saves it; getDeviceId then returns
 * the value held in memory.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class NetworkStore {
    public static final Companion companion = new Companion();

    public final SharedPreferences preferences;

    public String deviceId;

    public NetworkStore(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        SharedPreferences sharedPreferences = application.getSharedPreferences("Network", 0);
        this.preferences = sharedPreferences;
        // A missing key yields null, which triggers creating and saving a new id.
        String string = sharedPreferences.getString("DEVICE_ID", null);
        this.deviceId = string;
        if (string == null) {
            String id = UUID.randomUUID().toString();
            this.deviceId = id;
            this.preferences.edit().putString("DEVICE_ID", id).apply();
        }
    }

    public final String getDeviceId() {
        String str = this.deviceId;
        // Null never reaches callers; they get an empty string instead.
        return str == null ? "" : str;
    }

    /**
     * Companion object for {@link NetworkStore} class.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
