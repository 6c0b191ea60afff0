/*
 * Suspending wrapper that asks the WebView CookieManager to write its cookies to persistent
 * storage.
 */
package app.login2

import android.webkit.CookieManager

suspend fun CookieFlushTask(cookieManager: CookieManager) {
    cookieManager.flush()
}
