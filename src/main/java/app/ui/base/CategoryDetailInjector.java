package app.ui.base;

import com.velrevel.demo.app.ui.activity.CategoryDetailActivity;

import app.core.PermissionManager;

public final class CategoryDetailInjector {

    public static void injectPermissionManager(CategoryDetailActivity instance, PermissionManager permissionManager) {
        // The manager is stored in the activity's permissionManager field; it must be set before
        // the activity uses that field.
        instance.permissionManager = permissionManager;
    }
}
