/*
 * Calls mutate before tinting, so other drawables sharing the same constant state keep their
 * colour.
 */
package graphics

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables in place. */
object DrawableTintUtils {
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable.mutate(), color)
}
