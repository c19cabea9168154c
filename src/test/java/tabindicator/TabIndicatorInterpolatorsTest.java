/*
 * Runs two tab indicator interpolators through updateIndicatorForOffset and reads back what they
 * wrote into one GradientDrawable. It checks the horizontal bounds, with top and bottom expected
 * to stay 0, and, for the fade, the alpha. The tab views come from tab(i), which builds and lays
 * out the TabLayout on first use, so every assertion in a test works on the same measured
 * geometry.
 */
package tabindicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.tabs.StretchTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Fade and Stretch on a fixed 400 px TabLayout: tabs 0-200, 200-400. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabIndicatorInterpolatorsTest {
    /**
     * Material's TabLayout checks its theme when it reads its attributes, so the application
     * context is wrapped in a MaterialComponents theme before the layout is built.
     */
    private final TabLayout tabs = new TabLayout(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
    /**
     * JUnit makes a new instance of the class for each test method, so this drawable and the
     * TabLayout start fresh in every test and are shared only by the calls inside one test.
     */
    private final GradientDrawable indicator = new GradientDrawable();

    /**
     * Adds the two tabs only while the layout is empty, so later calls reuse the same views; an
     * index other than 0 or 1 gets null from getTabAt and fails with a NullPointerException on
     * .view.
     */
    private View tab(int i) {
        if (tabs.getTabCount() == 0) {
            tabs.setTabMode(TabLayout.MODE_FIXED);
            tabs.addTab(tabs.newTab().setText("A"));
            tabs.addTab(tabs.newTab().setText("B"));
            // Exact 400 by 100 specs plus fixed mode give each of the two tabs half the width, 200
            // px.
            tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            // Until layout runs, every view's left and right are still 0, so the interpolators
            // would see both tabs at the same place.
            tabs.layout(0, 0, 400, 100);
        }
        return tabs.getTabAt(i).view;
    }

    @Test
    public void fadesOutOnTheFirstTabAndInOnTheSecond() {
        FadeTabIndicatorInterpolator fade = new FadeTabIndicatorInterpolator();
        fade.updateIndicatorForOffset(tabs, tab(0), tab(1), 0.25f, indicator);
        // At 0.25 the bounds still cover the first tab and at 0.75 the second, while both points
        // expect the same alpha, 127, roughly half of 255.
        assertEquals(new Rect(0, 0, 200, 0), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
        fade.updateIndicatorForOffset(tabs, tab(0), tab(1), 0.75f, indicator);
        assertEquals(new Rect(200, 0, 400, 0), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
    }

    @Test
    public void stretchesBetweenTabs() {
        // Offset 0.5 gives the 45° of the comment below: the left edge moves 200 × (1 − 0.7071) ≈
        // 58.6 px and the right edge reaches 200 + 200 × 0.7071 ≈ 341.4, which the test expects
        // rounded to 59 and 341.
        new StretchTabIndicatorInterpolator().updateIndicatorForOffset(tabs, tab(0), tab(1), 0.5f, indicator);
        // left eases in (1 - cos 45°), right eases out (sin 45°)
        assertEquals(new Rect(59, 0, 341, 0), indicator.getBounds());
    }
}
