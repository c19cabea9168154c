package app.ui.base;

import com.velrevel.demo.app.ui.activity.CategoryDetailActivity;

import app.core.CategoryDetailHelper;

public final class CategoryDetailInjector {

    public static void injectCategoryDetailHelper(CategoryDetailActivity instance, CategoryDetailHelper categoryDetailHelper) {
        // The helper is stored in the activity's permissionManager field; it must be set before
        // the activity uses that field.
        instance.permissionManager = categoryDetailHelper;
    }
}
