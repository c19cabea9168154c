package app.carousel;

import android.view.View;

/**
 * Base class for strategies that arrange the items of a carousel.
 */
public abstract class CarouselStrategy {

  /** Calculates the keyline state for the given child view. */
  public abstract KeylineState computeKeylineState(Carousel carousel, View child);

  /** Maps {@code from} linearly so that {@code min} gives 1 and {@code max} gives 0. */
  public static float inverseLerp(float from, float max, float min) {
    // Example: from 2.5, min 0, max 10 gives 0.75. If max equals min, the float division yields
    // NaN or infinity.
    return 1 - ((from - min) / (max - min));
  }
}
