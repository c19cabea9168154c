package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void d(TabLayout tabLayout, View view, View view2, float positionOffset, Drawable indicator) {
        float left;
        RectF startRectF = TabIndicatorInterpolator.a(tabLayout, positionOffset < 0.5f ? view : view2);
        if (positionOffset < 0.5f) {
            left = InterpolationUtils.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, positionOffset);
        } else {
            left = InterpolationUtils.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, positionOffset);
        }
        indicator.setBounds(
                (int) startRectF.left,
                indicator.getBounds().top,
                (int) startRectF.right,
                indicator.getBounds().bottom);
        indicator.setAlpha((int) (left * 255.0f));
    }
}
