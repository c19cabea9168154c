package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.PublicTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class FadeTabIndicatorInterpolator extends PublicTabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float positionOffset, Drawable indicator) {
        float left;
        RectF startRectF = PublicTabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, positionOffset < 0.5f ? view : view2);
        if (positionOffset < 0.5f) {
            left = AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, positionOffset);
        } else {
            left = AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, positionOffset);
        }
        indicator.setBounds(
                (int) startRectF.left,
                indicator.getBounds().top,
                (int) startRectF.right,
                indicator.getBounds().bottom);
        indicator.setAlpha((int) (left * 255.0f));
    }
}
