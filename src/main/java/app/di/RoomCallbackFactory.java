package app.di;

import com.velrevel.demo.mvvm.repos.db.HiveDbHelper;

import dagger.internal.Factory;

public final class RoomCallbackFactory implements Factory<HiveDbHelper> {
    private final DatabaseModule module;

    public RoomCallbackFactory(DatabaseModule module) {
        this.module = module;
    }

    public static RoomCallbackFactory create(DatabaseModule module) {
        return new RoomCallbackFactory(module);
    }

    @Override
    public HiveDbHelper get() {
        return module.provideHiveDbHelper();
    }
}
