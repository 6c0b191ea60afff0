package display

import android.util.DisplayMetrics

/**
 * Screen measures in pixels.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(metrics: DisplayMetrics): Int = metrics.widthPixels
}
