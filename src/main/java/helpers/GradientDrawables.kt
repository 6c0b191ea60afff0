package helpers

import android.graphics.drawable.GradientDrawable

/** Gradient drawables for banner backgrounds. */
object GradientDrawables {
    /** A new gradient drawable of [gradientType] (linear, radial or sweep). */
    @JvmStatic
    fun gradientDrawable(gradientType: Int): GradientDrawable = GradientDrawable().apply { this.gradientType = gradientType }
}
