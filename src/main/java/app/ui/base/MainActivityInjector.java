package app.ui.base;

import app.di.RemoteConfigManager;
import com.velrevel.demo.app.ui.activity.MainActivity;

public final class MainActivityInjector {

    public static void injectMainUiHelper(MainActivity instance, RemoteConfigManager announcementManager) {
        // Assigns the manager to the activity's announcementManager field, which must happen
        // before the activity uses it.
        instance.announcementManager = announcementManager;
    }
}
