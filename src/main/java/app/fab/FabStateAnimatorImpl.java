package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.a_2;

import java.util.ArrayList;
import java.util.List;

import ripple.RippleColors;
import shadow.ShadowViewDelegate;

/**
 * Drives elevation through a StateListAnimator set on the view, and several base hooks are left
 * empty.
 */
public class FabStateAnimatorImpl extends a_2 {
    public StateListAnimator stateListAnimator;

    public FabStateAnimatorImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float m() {
        return v.getElevation();
    }

    @Override
    public void y() {
    }

    @Override
    public boolean I() {
        return false;
    }

    @Override
    public void a0() {
    }

    @Override
    public void A() {
        c0();
    }

    /** 添加elevation 变化动画 */
    @Override
    public void D(float defaultElevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // Replaces the animator only while the view still holds the one this class installed, so
        // an animator set elsewhere is kept. At first both are null.
        if (v.getStateListAnimator() == stateListAnimator) {
            stateListAnimator = createStateListAnimator(defaultElevation, hoveredFocusedTranslationZ, pressedTranslationZ);
            v.setStateListAnimator(stateListAnimator);
        }
        if (W()) {
            c0();
        }
    }

    @Override
    public void C(int[] state) {

    }

    @Override
    public boolean W() {
        return w.c() || !Y();
    }

    @Override
    public void S(ColorStateList colorStateList) {
        // A RippleDrawable takes the converted colour directly; any other drawable falls back to
        // the base handling.
        if (this.c instanceof RippleDrawable) {
            ((RippleDrawable) this.c).setColor(RippleColors.toRippleColor(colorStateList));
        } else {
            super.S(colorStateList);
        }
    }

    @Override
    public void r(Rect rect) {
        if (w.c()) {
            super.r(rect);
        } else if (Y()) {
            rect.set(0, 0, 0, 0);
        } else {
            // Half the difference goes on every side, so 56 and 40 give 8. Integer division drops
            // an odd remainder, and the result is negative if the size is larger.
            int minInset = (j - v.getSizeDimension()) / 2;
            rect.set(minInset, minInset,  minInset, minInset);
        }
    }

    public final StateListAnimator createStateListAnimator(float defaultElevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // A StateListAnimator runs the first state set that matches, so the order of these entries
        // sets their precedence.
        stateListAnimator.addState(a_2.H,  createElevationAnimator(defaultElevation, pressedTranslationZ));
        stateListAnimator.addState(a_2.I, createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(a_2.J,  createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(a_2.K, createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        // Set elevation at once, then bring translationZ back to 0
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(v, "elevation", new float[] {defaultElevation}).setDuration(0));
        // On API 24 and below, an extra first step animates translationZ to its current value
        // before it returns to 0.
        if (Build.VERSION.SDK_INT <= 24) {
            animators.add(
                    ObjectAnimator.ofFloat(v, View.TRANSLATION_Z, new float[] {v.getTranslationZ()})
                            .setDuration(100));
        }
        animators.add(
                ObjectAnimator.ofFloat(v, View.TRANSLATION_Z, new float[] {0f}).setDuration(100));
        // Played one after another: elevation jumps at once, then translationZ eases to 0 over 100
        // ms, or 200 ms with the extra step.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(a_2.C);
        stateListAnimator.addState(a_2.L, set);
        // This last entry sets both elevation and translationZ to 0.
        stateListAnimator.addState(
                a_2.M, createElevationAnimator(0, 0));
        return stateListAnimator;
    }

    public final Animator createElevationAnimator(float defaultElevation, float translationZValue) {
        AnimatorSet set = new AnimatorSet();
        // Elevation jumps at once while translationZ animates over 100 ms alongside it.
        set.play(ObjectAnimator.ofFloat(v, "elevation", new float[] {defaultElevation}).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                v, View.TRANSLATION_Z, new float[] {translationZValue}).setDuration(100));
        set.setInterpolator(a_2.C);
        return set;
    }
}
