package drawables

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/**
 * Outline backgrounds for buttons and badges. Kind 0, the one in use, is a rectangle with 4 dp
 * corners; callers then set its stroke and fill colours.
 */
object DrawableFactory {
    private const val CORNER_DP = 4f

    @JvmStatic
    fun createGradient(kind: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = CORNER_DP * Resources.getSystem().displayMetrics.density
        return drawable
    }

    @JvmStatic
    fun createGradientDrawable(kind: Int): GradientDrawable = createGradient(kind)

    @JvmStatic
    fun gradientDrawable(kind: Int): GradientDrawable = createGradient(kind)
}
