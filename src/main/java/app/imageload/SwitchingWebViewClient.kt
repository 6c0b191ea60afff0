/*
 * WebViewClient whose only behaviour beyond the defaults is in shouldOverrideUrlLoading. The page
 * start and finish callbacks just call through to the superclass.
 */
package app.imageload

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient whose [webClientKind] decides whether URL loading is
 * intercepted (kinds 1, 2, 3, 6, 13 and 14) or left to the default handling.
 */
class SwitchingWebViewClient(
    val webClientKind: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (webClientKind) {
            // Kind 0 gives the same result as any kind not listed below.
            0 -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
            1, 2, 3, 6, 13, 14 -> {
                // Returning true tells the WebView not to load the URL itself, so for these kinds
                // link navigation inside the page does not happen.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
