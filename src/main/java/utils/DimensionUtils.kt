package utils

/** Density-independent sizes in pixels. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = units.DimensionConverter.dpToPx(dp.toFloat())
}
