package websettings

import android.webkit.WebSettings

/** Web view settings of the content screens. */
object WebSettingsHelper {

    /** Draws the page dark, as the app's dark theme does. */
    @JvmStatic
    fun configure(settings: WebSettings) = darkmode.DarkModeHelper.applyDarkStyle(settings)
}
