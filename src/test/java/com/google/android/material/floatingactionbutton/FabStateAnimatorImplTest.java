/*
 * Checks that FabStateAnimatorImpl installs a StateListAnimator on the button when its elevations
 * change, and that this animator lifts the button while pressed and lowers it on release. The
 * ShadowViewDelegate passed in returns a zero radius, no compat padding and ignores every call.
 * The test reads the impl's elevation and the button's translationZ directly.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FabStateAnimatorImplTest {
    @Test
    public void raisesTheButtonWhilePressed() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        fab.setStateListAnimator(null); // the button's own impl installed one; this class keeps it
        FabStateAnimatorImpl impl = new FabStateAnimatorImpl(fab, new ShadowViewDelegate() {
            @Override public float getRadius() { return 0; }
            @Override public void setShadowPadding(int l, int t, int r, int b) {}
            @Override public void setBackgroundDrawable(Drawable background) {}
            @Override public boolean isCompatPaddingEnabled() { return false; }
        });
        // The test checks the first value as the elevation and the third as the pressed
        // translationZ; the second value is not asserted.
        impl.onElevationsChanged(3f, 8f, 12f);
        // onElevationsChanged must hand the button the impl's own animator, not only build one.
        assertEquals(impl.stateListAnimator, fab.getStateListAnimator());

        fab.setPressed(true);
        // Idling the main looper for a second of clock time lets the state animation run to its
        // end before the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3f, impl.getElevation(), 0);
        assertEquals(12f, fab.getTranslationZ(), 0);

        fab.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Once released, the animator brings translationZ back to 0.
        assertEquals(0f, fab.getTranslationZ(), 0);
    }
}
