/*
 * Exposes two methods to JavaScript in a WebView: a search click that is handed to the main
 * thread, and a token lookup that never returns null.
 */
package app.callbacks4

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.appcompat.app.t0_2
import app.garlanix.GarlanixViewModel
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment

class GarlanixJsBridge(val fragment: GarlanixSearchFragment) {

    @JavascriptInterface
    fun performSearchClick(value: String) {
        // WebView calls JavaScript interface methods on a background thread, so the search work is
        // posted to the main looper.
        val handler = Handler(Looper.getMainLooper())
        val searchTask = t0_2(19, value, fragment)
        handler.post(searchTask)
    }

    @JavascriptInterface
    fun getRefreshGarlanixToken(): String {
        return GarlanixViewModel.refreshToken(fragment.viewModel, 1) ?: ""
    }
}
