package com.velrevel.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appThemeLeavesTheActionBarToTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Velrevel Demo", app.getString(R.string.app_name));
        TypedArray a = new ContextThemeWrapper(app, R.style.AppTheme)
                .obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.windowActionBar});
        assertFalse(a.getBoolean(0, true));
        a.recycle();
    }
}
