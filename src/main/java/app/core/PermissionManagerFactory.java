/*
 * Dagger factory shared as one INSTANCE; each get() or newInstance() call builds a new
 * PermissionManager with its own subjects.
 */
package app.core;

import dagger.internal.Factory;

public final class PermissionManagerFactory implements Factory<PermissionManager> {

    public static final PermissionManagerFactory INSTANCE = new PermissionManagerFactory();

    public static PermissionManagerFactory create() {
        return INSTANCE;
    }

    public static PermissionManager newInstance() {
        return new PermissionManager();
    }

    @Override
    public PermissionManager get() {
        return newInstance();
    }
}
