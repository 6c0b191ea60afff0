package darkmode

import android.os.Build
import android.webkit.WebSettings

/**
 * Renders a web view's page dark: forced dark on Android 10-12, algorithmic darkening from 13.
 */
object ForceDarkHelper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyForceDark(settings: WebSettings) {
        if (Build.VERSION.SDK_INT >= 33) {
            settings.isAlgorithmicDarkeningAllowed = true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.forceDark = WebSettings.FORCE_DARK_ON
        }
    }
}
