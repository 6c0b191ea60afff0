package drawables

import android.graphics.drawable.GradientDrawable

/**
 * Poll answer backgrounds: the rounded outline of DrawableFactory.
 */
object GradientFactory {
    @JvmStatic
    fun create(kind: Int): GradientDrawable = DrawableFactory.createGradient(kind)
}
