/*
 * Drives a floating action button's elevation through a platform StateListAnimator built from
 * per-state elevation animators. When elevations change, a new animator is built and installed on
 * the view, and padding is refreshed if it applies. Padding comes from the compat shadow when that
 * is enabled. It is zero when bounds are expanded for accessibility, and otherwise it is an even
 * inset up to the minimum touch target. The drawable-state, rotation and jump hooks do nothing,
 * because the installed animator follows view state itself.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class FabStateAnimatorImpl extends FloatingActionButtonImpl {
    /**
     * Last animator this object installed. It starts null and is compared with the view's current
     * animator before being replaced.
     */
    public StateListAnimator stateListAnimator;

    public FabStateAnimatorImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public boolean requirePreDrawListener() {
        return false;
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    /** 添加elevation 变化动画 */
    @Override
    public void onElevationsChanged(float defaultElevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // The animator is rebuilt only while the view still holds the one installed here (both are
        // null at first), so an animator set on the view from elsewhere is left in place.
        if (view.getStateListAnimator() == stateListAnimator) {
            stateListAnimator = createStateListAnimator(defaultElevation, hoveredFocusedTranslationZ, pressedTranslationZ);
            view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onDrawableStateChanged(int[] state) {

    }

    @Override
    public boolean shouldAddPadding() {
        // Padding applies with compat padding, or when bounds are not expanded for accessibility,
        // which matches the inset branch of getPadding.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) this.rippleDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (shouldExpandBoundsForA11y()) {
            rect.set(0, 0, 0, 0);
        } else {
            // Splits the touch-target shortfall evenly over both sides. For example, a 48 target
            // and a 40 button give 4 on each edge.
            int minInset = (minTouchTargetSize - view.getSizeDimension()) / 2;
            rect.set(minInset, minInset,  minInset, minInset);
        }
    }

    public final StateListAnimator createStateListAnimator(float defaultElevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // StateListAnimator uses the first state set that matches, so pressed comes before hovered
        // and focused, and the catch-all sets come last.
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,  createElevationAnimator(defaultElevation, pressedTranslationZ));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,  createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(defaultElevation, hoveredFocusedTranslationZ));
        // Set elevation at once, then bring translationZ back to 0
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(view, "elevation", defaultElevation).setDuration(0));
        // On API 24 and lower, an extra step first animates translationZ to its current value
        // before settling it to 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            animators.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                            .setDuration(ELEVATION_ANIM_DURATION));
        }
        animators.add(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(ELEVATION_ANIM_DURATION));
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(ENABLED_STATE_SET, set);
        stateListAnimator.addState(
                EMPTY_STATE_SET, createElevationAnimator(0, 0));
        return stateListAnimator;
    }

    public final Animator createElevationAnimator(float defaultElevation, float translationZValue) {
        AnimatorSet set = new AnimatorSet();
        // Elevation jumps at once with zero duration, while translationZ animates in parallel over
        // the shared duration.
        set.play(ObjectAnimator.ofFloat(view, "elevation", defaultElevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                view, View.TRANSLATION_Z, translationZValue).setDuration(ELEVATION_ANIM_DURATION));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
