package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public class StretchTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void d(TabLayout tabLayout, View view, View view2, float positionOffset, Drawable indicator) {
        RectF startRectF = TabIndicatorInterpolator.a(tabLayout, view);
        RectF endRectF = TabIndicatorInterpolator.a(tabLayout, view2);
        float easeIn , easeOut;
        if (startRectF.left < endRectF.left) {
            easeIn = easeInCircular(positionOffset);
            easeOut = easeOutCircular(positionOffset);
        } else {
            easeIn = easeOutCircular(positionOffset);
            easeOut = easeInCircular(positionOffset);
        }
        indicator.setBounds(
                InterpolationUtils.lerp((int) startRectF.left, (int) endRectF.left, easeIn),
                indicator.getBounds().top,
                InterpolationUtils.lerp((int) startRectF.right, (int) endRectF.right, easeOut),
                indicator.getBounds().bottom);
    }

    public static float easeInCircular(float f) {
        return (float) (1.0f - Math.cos(((double) f * 3.141592653589793d) / 2.0d));
    }

    public static float easeOutCircular(float f) {
        return (float) Math.sin(((double) f * 3.141592653589793d) / 2.0d);
    }
}
