package uiutils

import android.content.Context
import android.webkit.WebView

/** The user agent the content web views identify with. */
object WebViewUtils {

    /** The web view's own user agent followed by the app's name and version. */
    @JvmStatic
    fun getUserAgent(context: Context?, webView: WebView): String {
        val base = webView.settings.userAgentString ?: ""
        if (context == null) return base
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return if (version == null) base else "$base ${context.packageName}/$version"
    }
}
