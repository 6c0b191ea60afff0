package common

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints a drawable in place with one colour.
 */
object TintUtils {
    @JvmStatic
    fun applyTint(drawable: Drawable?, color: Int) {
        if (drawable == null) return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
    }
}
