package deviceutils

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Device class checks: a tablet has a smallest screen width of 600 dp or more.
 */
object DeviceUtils {
    @JvmStatic
    fun isTablet(resources: Resources): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600 ||
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
