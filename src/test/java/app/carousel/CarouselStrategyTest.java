/*
 * Checks inverseLerp(v, a, b) against (v - a) / (b - a) at three points, e.g. (2.5 - 10) / (0 -
 * 10) = 0.75.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CarouselStrategyTest {
    @Test
    public void inverseLerpMapsMinToOneAndMaxToZero() {
        assertEquals(0.75f, CarouselStrategy.inverseLerp(2.5f, 10f, 0f), 0);
        assertEquals(1f, CarouselStrategy.inverseLerp(4f, 10f, 4f), 0);
        assertEquals(0f, CarouselStrategy.inverseLerp(10f, 10f, 4f), 0);
    }
}
