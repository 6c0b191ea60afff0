package app.graphics

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.drawable.DrawableCompat

/** New shape drawables for badges and buttons, of the given GradientDrawable shape (0 rectangle, 1 oval). */
object DrawableFactory {
    @JvmStatic fun gradientDrawable(shape: Int): GradientDrawable = GradientDrawable().apply { this.shape = shape }
    @JvmStatic fun create(shape: Int): GradientDrawable = gradientDrawable(shape)
}

/** Tints a drawable in place (mutated first, so other users of the same resource keep their colour). */
object DrawableTintUtils {
    @JvmStatic fun setTint(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(drawable.mutate(), color)
    }
}

/** Java entry to the same shape drawables. */
object GradientDrawables {
    @JvmStatic fun create(shape: Int): GradientDrawable = DrawableFactory.gradientDrawable(shape)
}
