package app.ui.base;

import app.di.RemoteConfigManager;
import com.velrevel.demo.app.ui.activity.MainActivity;

public final class MainActivityInjector {

    public static void injectRemoteConfigManager(MainActivity instance, RemoteConfigManager remoteConfigManager) {
        // Assigns the manager to the activity's remoteConfigManager field, which must happen
        // before the activity uses it.
        instance.remoteConfigManager = remoteConfigManager;
    }
}
