/*
 * Jumps the indicator between tabs instead of sliding it. For the first half of the swipe it stays
 * on the start tab and fades out; for the second half it sits on the end tab and fades in.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.PublicTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class FadeTabIndicatorInterpolator extends PublicTabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        float alpha;
        RectF bounds = PublicTabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, positionOffset < 0.5f ? startTitle : endTitle);
        if (positionOffset < 0.5f) {
            // Offset 0.25 maps to alpha 0.5, drawn as 127. Alpha reaches 0 exactly at 0.5, where
            // the switch to the end tab happens, so the jump is not visible.
            alpha = AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, positionOffset);
        } else {
            alpha = AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, positionOffset);
        }
        indicator.setBounds(
                (int) bounds.left,
                indicator.getBounds().top,
                (int) bounds.right,
                indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
