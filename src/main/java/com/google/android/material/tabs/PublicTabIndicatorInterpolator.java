package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Opens the package-private {@link TabIndicatorInterpolator} to subclasses outside this package
 * (tabindicator.FadeTabIndicatorInterpolator, which cannot move here because the library has a
 * class of that name).
 */
public class PublicTabIndicatorInterpolator extends TabIndicatorInterpolator {
    /**
     * A static pass-through, so callers outside this package can reach the package-private helper.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tab);
    }

    @Override
    public void updateIndicatorForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        // This only widens access; the behaviour is the base class's.
        super.updateIndicatorForOffset(tabLayout, startTitle, endTitle, offset, indicator);
    }
}
