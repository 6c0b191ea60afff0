package drawables

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints a (possibly shared) background drawable with one colour; a null drawable is skipped.
 */
fun setDrawableTint(drawable: Drawable?, color: Int) {
    if (drawable == null) return
    DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
}
