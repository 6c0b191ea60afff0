package app.web

import android.webkit.ValueCallback

/**
 * Result callback of a script run in a content web view with evaluateJavascript. The scripts
 * passed with it only change the page (kind 3: the event page's script once its web view has
 * loaded), so the value they return is not used.
 */
class JavascriptResultCallback(val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // The page has already applied the script; its return value carries nothing to act on.
    }
}
