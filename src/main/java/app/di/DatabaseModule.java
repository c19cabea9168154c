package app.di;

import android.app.Application;

import androidx.room.Room;

import com.velrevel.demo.mvvm.repos.db.HiveDbHelper;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

/**
 * Builds the app's Room database and its open callback.
 */
public final class DatabaseModule {

    public HiveDbHelper provideHiveDbHelper() {
        return new HiveDbHelper();
    }

    public HiveDemoDb provideHiveDemoDb(Application application, HiveDbHelper callback) {
        return Room.databaseBuilder(application, HiveDemoDb.class, "hive_demo.db").addCallback(callback).build();
    }
}
