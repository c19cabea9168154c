package app.carousel;

/**
 * What {@link CarouselStrategy#computeKeylineState} returns (Material's carousel.KeylineState is
 * package-private, so it cannot be named here).
 */
public final class KeylineState {
}
