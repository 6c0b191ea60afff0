package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R

/** Drawables built from the theme colours. */
object ThemeDrawables {

    /**
     * The background of a chosen answer: a light grey rounded box outlined in the brand colour,
     * like the one the answer adapter builds.
     */
    @JvmStatic
    fun selectedOptionBackground(context: Context): Drawable {
        val density = context.resources.displayMetrics.density
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ContextCompat.getColor(context, R.color.systemgrey6))
        shape.setStroke((2 * density).toInt(), ThemeUtils.getBrandColor())
        shape.cornerRadius = 5 * density
        return shape
    }
}
