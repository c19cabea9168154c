package app.carousel;

/**
 * The carousel a {@link CarouselStrategy} arranges (Material's carousel.Carousel is
 * package-private, so it cannot be named here).
 */
public interface Carousel {
}
