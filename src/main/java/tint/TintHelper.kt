package tint

import android.graphics.drawable.Drawable

/** Tints a drawable in one colour. */
object TintHelper {

    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = DrawableTintUtils.setTint(drawable, color)
}
