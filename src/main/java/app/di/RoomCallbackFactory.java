/*
 * Dagger factory that asks DatabaseModule for a HiveDbCallback on every get. The module builds a
 * new callback each time, so no callback is shared between calls.
 */
package app.di;

import com.velrevel.demo.mvvm.repos.db.HiveDbCallback;

import dagger.internal.Factory;

public final class RoomCallbackFactory implements Factory<HiveDbCallback> {
    private final DatabaseModule module;

    public RoomCallbackFactory(DatabaseModule module) {
        this.module = module;
    }

    public static RoomCallbackFactory create(DatabaseModule module) {
        return new RoomCallbackFactory(module);
    }

    @Override
    public HiveDbCallback get() {
        return module.provideHiveDbCallback();
    }
}
