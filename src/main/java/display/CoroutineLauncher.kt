package display

import android.util.DisplayMetrics

/**
 * Screen-size buckets by smallest width in dp, for the number of tile columns: medium 600-849
 * (four columns), large 850-1199 (five), extra large 1200 and up (six).
 */
object CoroutineLauncher {
    private fun DisplayMetrics.smallestWidthDp(): Float = minOf(widthPixels, heightPixels) / density

    @JvmStatic
    fun isMediumScreen(dm: DisplayMetrics): Boolean = dm.smallestWidthDp().let { it >= 600f && it < 850f }

    @JvmStatic
    fun isLargeScreen(dm: DisplayMetrics): Boolean = dm.smallestWidthDp().let { it >= 850f && it < 1200f }

    @JvmStatic
    fun isXLargeScreen(dm: DisplayMetrics): Boolean = dm.smallestWidthDp() >= 1200f

    @JvmStatic
    fun isFourColumnWidth(dm: DisplayMetrics): Boolean = isMediumScreen(dm)

    @JvmStatic
    fun isFiveColumnWidth(dm: DisplayMetrics): Boolean = isLargeScreen(dm)

    @JvmStatic
    fun isSixColumnWidth(dm: DisplayMetrics): Boolean = isXLargeScreen(dm)
}
