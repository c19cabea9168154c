/*
 * Builds a new HiveDbCallback on every call. The callback is attached before build, so Room
 * invokes it when it creates or opens the hive_demo.db file.
 */
package app.di;

import android.app.Application;

import androidx.room.Room;

import com.velrevel.demo.mvvm.repos.db.HiveDbCallback;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

/**
 * Builds the app's Room database and its open callback.
 */
public final class DatabaseModule {

    public HiveDbCallback provideHiveDbCallback() {
        return new HiveDbCallback();
    }

    public HiveDemoDb provideHiveDemoDb(Application application, HiveDbCallback callback) {
        return Room.databaseBuilder(application, HiveDemoDb.class, "hive_demo.db").addCallback(callback).build();
    }
}
