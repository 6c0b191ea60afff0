package darkmode

import android.webkit.WebSettings

/**
 * Dark styling of a content web view in dark theme.
 */
object DarkModeHelper {
    @JvmStatic
    fun applyDarkStyle(settings: WebSettings) = ForceDarkHelper.applyForceDark(settings)

    @JvmStatic
    fun enable(settings: WebSettings) = applyDarkStyle(settings)
}
