/*
 * Moves a tab indicator between two tabs by easing its left and right edges along different sine
 * curves. The leading edge races ahead so the indicator stretches, then the trailing edge catches
 * up. Top and bottom are copied from the current bounds.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class StretchTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        RectF startRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
        float easeIn , easeOut;
        // Moving right, the right edge leads with ease-out; moving left, the curves swap so the
        // left edge leads. At offset 0.5 easeIn is about 0.29 and easeOut about 0.71, so going
        // from [0,100] to [200,300] the indicator spans roughly [59,241].
        if (startRectF.left < endRectF.left) {
            easeIn = easeInSine(positionOffset);
            easeOut = easeOutSine(positionOffset);
        } else {
            easeIn = easeOutSine(positionOffset);
            easeOut = easeInSine(positionOffset);
        }
        indicator.setBounds(
                AnimationUtils.lerp((int) startRectF.left, (int) endRectF.left, easeIn),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRectF.right, (int) endRectF.right, easeOut),
                indicator.getBounds().bottom);
    }

    public static float easeInSine(float fraction) {
        return (float) (1.0f - Math.cos((fraction * Math.PI) / 2.0d));
    }

    public static float easeOutSine(float fraction) {
        return (float) Math.sin((fraction * Math.PI) / 2.0d);
    }
}
