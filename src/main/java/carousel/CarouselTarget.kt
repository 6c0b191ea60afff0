package carousel

import androidx.constraintlayout.helper.widget.Carousel

/** A pending move of [carousel] towards [targetIndex], animated over [delay] milliseconds. */
class CarouselTarget(val carousel: Carousel, val targetIndex: Int, val delay: Int)
