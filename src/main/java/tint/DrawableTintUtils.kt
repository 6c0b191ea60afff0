package tint

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints of drawables, applied on their mutable copies where needed. */
object DrawableTintUtils {

    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)

    @JvmStatic
    fun setTintList(drawable: Drawable, list: ColorStateList?) = DrawableCompat.setTintList(drawable, list)

    @JvmStatic
    fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
        if (mode != null) DrawableCompat.setTintMode(drawable, mode)
    }

    /** Tints a mutable copy of [drawable], so other users of the same resource keep their colour. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
