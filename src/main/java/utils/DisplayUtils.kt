/*
 * Converts dp to pixels through DimensionConverter, as a whole number or an unrounded float.
 */
package utils

/** Density-independent sizes in pixels. */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = units.DimensionConverter.dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = units.DimensionConverter.dpToPxFloat(dp)
}
