package app.util

import app.carousel.CarouselSnapHelper

/** Snap helper of the related-content carousels: the nearest card lines up with the list's start. */
class ListHolder : CarouselSnapHelper(0)
