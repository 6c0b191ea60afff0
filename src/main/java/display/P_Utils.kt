package display

import android.content.res.Resources

/**
 * Tablet check for grid layouts: a smallest screen width of 600 dp or more.
 */
object P_Utils {
    @JvmStatic
    fun isTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600
}
