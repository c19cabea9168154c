package app.core;

import dagger.internal.Factory;

/**
 * Stateless factory shared as a single instance; each get() creates a new helper with its own
 * subjects.
 */
public final class PermissionManagerFactory implements Factory<CategoryDetailHelper> {

    public static final PermissionManagerFactory INSTANCE = new PermissionManagerFactory();

    public static PermissionManagerFactory create() {
        return INSTANCE;
    }

    public static CategoryDetailHelper newInstance() {
        return new CategoryDetailHelper();
    }

    @Override
    public CategoryDetailHelper get() {
        return newInstance();
    }
}
