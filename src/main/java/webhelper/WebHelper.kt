package webhelper

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import base.AppContext

/** Theme and user agent of the content web views. */
object WebHelper {

    /** "dark" while the app is in its dark theme, else "light". */
    @JvmStatic
    val themeMode: String
        get() {
            val night = AppContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        }

    @JvmStatic
    fun getUserAgent(context: Context?, webView: WebView): String = uiutils.WebViewUtils.getUserAgent(context, webView)
}
