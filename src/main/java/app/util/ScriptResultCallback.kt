package app.util

import android.content.Context
import android.webkit.ValueCallback
import strings.StringUtils

/**
 * Receives the link description the page script returns for a tapped link and opens it in the app
 * (or outside it when it is external). [kind] is the web view it serves (0 content, 1 links).
 */
class ScriptResultCallback(private val context: Context?, val kind: Int) : ValueCallback<String?> {

    override fun onReceiveValue(value: String?) {
        StringUtils.openDeeplink(context, value, false, false)
    }
}
