package okio

/** Dimension conversions of the data bindings. */
object DimensionUtils {

    /** A dimension in pixels as a whole pixel size: rounded, but never 0 unless it is 0. */
    @JvmStatic
    fun toPixelSize(pixels: Float): Int {
        val result = (if (pixels >= 0) pixels + 0.5f else pixels - 0.5f).toInt()
        return when {
            result != 0 -> result
            pixels == 0f -> 0
            pixels > 0 -> 1
            else -> -1
        }
    }
}
