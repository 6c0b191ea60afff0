package app.login

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

/**
 * Web client of the in-app OAuth login page. When the page redirects to the app's OAuth success
 * address, the authorization code is handed to the login screen for the token exchange instead of
 * being loaded. Kind 0 serves the first variant's login screen, any other kind the second's.
 */
class LoginWebViewClient @JvmOverloads constructor(
    private val activity: Activity,
    private val kind: Int = 1
) : WebViewClient() {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_LOADED = 2
        const val STATE_FAILED = 3

        /** Where the login page last got to; read by the detail callbacks. */
        @JvmField
        var state: Int = STATE_IDLE
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleRedirect(request.url)

    @Deprecated("Kept for WebView versions that only call the string form")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleRedirect(Uri.parse(url))

    /** True (and the code passed on) for the OAuth success redirect; false lets the page load. */
    private fun handleRedirect(uri: Uri): Boolean {
        val path = uri.path.orEmpty()
        val isSuccess = path.endsWith("oauth2/success") || (uri.host == "oauth" && path == "/success")
        if (!isSuccess) return false
        val code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            state = STATE_FAILED
            return true
        }
        when {
            kind == 0 && activity is LoginActivity -> activity.getRefreshTokenFromServer(code, false)
            activity is ZeusLoginActivity -> activity.getRefreshTokenFromServer(code, false)
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        state = STATE_LOADING
        when {
            kind == 0 && activity is LoginActivity -> activity.showHideLoading(true)
            activity is ZeusLoginActivity -> activity.showProgressIfNeeded()
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (state == STATE_LOADING) state = STATE_LOADED
        view.visibility = View.VISIBLE
        when {
            kind == 0 && activity is LoginActivity -> activity.showHideLoading(false)
            activity is ZeusLoginActivity -> activity.showHideLoading(false, false)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        state = STATE_FAILED
        when {
            kind == 0 && activity is LoginActivity -> activity.checkNetworkError()
            activity is ZeusLoginActivity -> activity.showInternetError()
        }
    }
}
