/*
 * Dagger factory shared as one INSTANCE; every get() or newInstance() returns a new
 * SchedulerProvider, which holds no fields.
 */
package app.core;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {

    public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    public static SchedulerProviderFactory create() {
        return INSTANCE;
    }

    public static SchedulerProvider newInstance() {
        return new SchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return newInstance();
    }
}
