package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class StretchTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float positionOffset, Drawable indicator) {
        RectF startRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF endRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float easeIn , easeOut;
        if (startRectF.left < endRectF.left) {
            easeIn = easeInCircular(positionOffset);
            easeOut = easeOutCircular(positionOffset);
        } else {
            easeIn = easeOutCircular(positionOffset);
            easeOut = easeInCircular(positionOffset);
        }
        indicator.setBounds(
                AnimationUtils.lerp((int) startRectF.left, (int) endRectF.left, easeIn),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRectF.right, (int) endRectF.right, easeOut),
                indicator.getBounds().bottom);
    }

    public static float easeInCircular(float f) {
        return (float) (1.0f - Math.cos(((double) f * 3.141592653589793d) / 2.0d));
    }

    public static float easeOutCircular(float f) {
        return (float) Math.sin(((double) f * 3.141592653589793d) / 2.0d);
    }
}
