/*
 * Clears focus from a web view whenever its view tree scrolls. The type chooses where that web
 * view is taken from.
 */
package app.attending

import android.view.ViewTreeObserver

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.views.AdvancedWebView

class ScrollDispatchListener(val fragment: Any,
                             val type: Int) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        when (type) {
            // Types 0 and 1 look the web view up in a fragment and skip quietly if it is absent.
            0 -> {
                val fragment = fragment as EventDetailFragment
                val webView = fragment.findCachedViewById(R.id.webView) as AdvancedWebView?
                webView?.clearFocus()
            }
            1 -> {
                val fragment = fragment as PageDetailFragment
                val webView = fragment.findCachedViewById(R.id.webView) as AdvancedWebView?
                webView?.clearFocus()
            }
            // With type 2, the held object is the web view itself.
            2 -> {
                val webView = fragment as AdvancedWebView
                webView.clearFocus()
            }
            3 -> {
                // Type 3 and the default branch use the zeus package's fragments. Their non-null
                // cast throws if no web view is found.
                val fragment = fragment as com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
                val webView = fragment.findCachedViewById(R.id.webView) as AdvancedWebView
                webView.clearFocus()
            }
            else -> {
                val fragment = fragment as com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
                val webView = fragment.findCachedViewById(R.id.webView) as AdvancedWebView
                webView.clearFocus()
            }
        }
    }
}
