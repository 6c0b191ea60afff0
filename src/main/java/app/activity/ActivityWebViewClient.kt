/*
 * Handles WebView callbacks for several screens, casting the owner to a different activity or
 * fragment per mode. Modes 3, 6, 7, 13 and 15 only react to a finished page, by telling a fragment
 * it loaded, hiding a progress bar and placeholder, or revealing the WebView. Modes 4 and 14 drive
 * a social account connection. They inspect each finished URL for the share dialog, the close
 * return path or an OAuth callback, and then swap layouts, finish with RESULT_OK, or hand the
 * returned tokens to a view model that exchanges them. Owner and mode must agree, because every
 * cast is unchecked.
 */
package app.activity

import app.util.AppUtils
import app.util.ShareUrls
import zeusutil.ZeusAppUtils
import app.util2.ZeusShareUrls
import app.campaign2.ConnectAccountsObserver
import app.campaign2.DelayedFinishTask
import app.viewmodel6.SenaryViewModel as TwitterAccessTokenViewModel
import app.recognition.hub.DispatchingCallback
import app.album.viewmodel.RepositoryViewModelFactory
import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import app.network8.ResponseWrapper
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ConnectAccountsActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity as ZeusLinkVideosViewActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ConnectAccountsActivity as ZeusConnectAccountsActivity
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity as ZeusKalturaVideoActivity
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap

class ActivityWebViewClient : WebViewClient {
    val mode: Int
    val owner: Any

    constructor(owner: Any, mode: Int) : super() {
        this.mode = mode
        this.owner = owner
    }

    /**
     * Only modes 4 and 14 and unlisted modes call the superclass; the remaining modes handle the
     * event on their own.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            3 -> {
                val fragment = owner as ExternalFileFragment
                fragment.onPageLoaded()
            }
            4 -> {
                val connectAccountsActivity = owner as ConnectAccountsActivity
                // Only one share flag is acted on, checked in the order Facebook, Twitter,
                // LinkedIn.
                if (connectAccountsActivity.isFacebookShare) {
                    // When the share dialog page loads, the Facebook layout gives way to the
                    // WebView. Reaching the close return path instead ends the screen with
                    // RESULT_OK and the activity's own intent.
                    if (url.contains(ShareUrls.shareDialogPath)) {
                        connectAccountsActivity.facebookLayout.setVisibility(View.GONE)
                        connectAccountsActivity.webView.setVisibility(View.VISIBLE)
                    } else if (url.contains(ShareUrls.closeReturnPath)) {
                        connectAccountsActivity.setResult(Activity.RESULT_OK, connectAccountsActivity.getIntent())
                        connectAccountsActivity.finish()
                    }
                } else if (connectAccountsActivity.isTwitterShare) {
                    // For a URL ending ?oauth_token=abc&oauth_verifier=xyz, authToken is abc and
                    // authVerifyCode is xyz. If either is absent or fails isValidText, nothing
                    // happens and the page stays shown.
                    if (url.contains("oauth_token=")) {
                        val uri = Uri.parse(url)
                        val authToken = uri.getQueryParameter("oauth_token")
                        val authVerifyCode = uri.getQueryParameter("oauth_verifier")
                        if (AppUtils.isValidText(authToken) && AppUtils.isValidText(authVerifyCode)) {
                            // Stops the callback page and hides the WebView, leaving only the
                            // Twitter layout visible.
                            connectAccountsActivity.webView.stopLoading()
                            connectAccountsActivity.webView.loadUrl("")
                            connectAccountsActivity.webView.setVisibility(View.GONE)
                            connectAccountsActivity.twitterLayout.setVisibility(View.VISIBLE)
                            connectAccountsActivity.linkedinLayout.setVisibility(View.GONE)
                            // The view model lives in the activity's ViewModelStore. It is stored
                            // on the activity together with its observer, so both outlast this
                            // callback.
                            val factory = RepositoryViewModelFactory("twitterAccessTokenGetRepository", 0)
                            val twitterViewModel = ViewModelProvider(connectAccountsActivity.viewModelStore, factory)
                                    .get(TwitterAccessTokenViewModel::class.java)
                            connectAccountsActivity.twitterAccessTokenViewModel = twitterViewModel
                            connectAccountsActivity.twitterAccessTokenObserver = ConnectAccountsObserver(connectAccountsActivity, 2)
                            // switchMap turns each request placed in liveData into the LiveData
                            // returned by DispatchingCallback. Those responses reach
                            // twitterAccessTokenObserver while the activity's lifecycle is at
                            // least started.
                            val accessTokenData = twitterViewModel.liveData.switchMap { input ->
                                    DispatchingCallback(twitterViewModel, 25).apply(input) as LiveData<ResponseWrapper?>? }
                            accessTokenData.observe(connectAccountsActivity, connectAccountsActivity.twitterAccessTokenObserver)
                            val viewModel = connectAccountsActivity.twitterAccessTokenViewModel
                            val consumerKey = connectAccountsActivity.appKey
                            val map = WeakHashMap<String, String>()
                            map.put("oauth_token", authToken)
                            map.put("oauth_verifier", authVerifyCode)
                            map.put("oauth_consumer_key", consumerKey)
                            // Reuses the view model's request object and fills it with token,
                            // verifier and consumer key. Assigning it to liveData.value then
                            // triggers the switchMap above.
                            val request = viewModel.request
                            request.params = map
                            viewModel.liveData.value = request
                        }
                    } else if (url.contains("denied=")) {
                        // A denied callback closes the screen without setting a result.
                        connectAccountsActivity.finish()
                    }
                } else if (connectAccountsActivity.isLinkedinShare) {
                    // The substring test only gates parsing. getQueryParameter must still find a
                    // parameter named exactly code before the exchange starts.
                    if (url.contains("code=")) {
                        val uri = Uri.parse(url)
                        val authCode = uri.getQueryParameter("code")
                        if (AppUtils.isValidText(authCode)) {
                            connectAccountsActivity.webView.stopLoading()
                            connectAccountsActivity.webView.loadUrl("")
                            connectAccountsActivity.webView.setVisibility(View.GONE)
                            connectAccountsActivity.twitterLayout.setVisibility(View.GONE)
                            connectAccountsActivity.linkedinLayout.setVisibility(View.VISIBLE)
                            // Unlike the Twitter path, this view model is read from the activity's
                            // field rather than created here, and no observer is attached in this
                            // class.
                            val linkedinViewModel = connectAccountsActivity.linkedinAccessTokenViewModel
                            val clientId = connectAccountsActivity.appKey
                            val clientSecret = connectAccountsActivity.clientSecret
                            // The params map stays empty. Code, grant type, client id, client
                            // secret and redirect travel in the query string appended to
                            // linkedinTokenUrl.
                            val map = WeakHashMap<String, String>()
                            val query = StringBuilder("code=").append(authCode)
                                    .append("&grant_type=authorization_code&client_id=").append(clientId)
                                    .append("&client_secret=").append(clientSecret)
                                    .append("&redirect_uri=https://auth.vendor.example/oauth/redirect/code_passthrough.php")
                                    .toString()
                            val request = linkedinViewModel.request
                            request.params = map
                            request.url = StringBuilder().append(ShareUrls.linkedinTokenUrl).append(query).toString()
                            linkedinViewModel.liveData.value = request
                        }
                    }

                    // This check runs whether or not a code was found. After 5000 ms
                    // DelayedFinishTask runs once, and the finally block cancels the timer even if
                    // the task throws, which ends the timer's thread.
                    if (url.contains("/login-cancel?app_id=")) {
                        val timer = Timer()
                        val finishTask = DelayedFinishTask(this, 0)
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                try {
                                    finishTask.run()
                                } finally {
                                    timer.cancel()
                                }
                            }
                        }, 5000)
                    }
                }
                super.onPageFinished(view, url)
            }
            6 -> {
                val activity = owner as LinkVideosViewActivity
                activity.progressBar.setVisibility(View.GONE)
                activity.placeholderImage.setVisibility(View.GONE)
            }
            7 -> {
                (owner as KalturaVideoActivity).binding.webView.setVisibility(View.VISIBLE)
            }
            13 -> {
                val activity = owner as ZeusLinkVideosViewActivity
                activity.progressBar.setVisibility(View.GONE)
                activity.placeholderImage.setVisibility(View.GONE)
            }
            14 -> {
                val connectAccountsActivity = owner as ZeusConnectAccountsActivity
                if (connectAccountsActivity.isFacebookShare) {
                    if (url.contains(ZeusShareUrls.shareDialogPath)) {
                        connectAccountsActivity.facebookLayout.setVisibility(View.GONE)
                        connectAccountsActivity.webView.setVisibility(View.VISIBLE)
                    } else if (url.contains(ZeusShareUrls.closeReturnPath)) {
                        connectAccountsActivity.setResult(Activity.RESULT_OK, connectAccountsActivity.getIntent())
                        connectAccountsActivity.finish()
                    }
                } else if (connectAccountsActivity.isTwitterShare) {
                    // Mode 14 only matches the activity's own callback URLs; parsing and the token
                    // exchange are left to handleAuthRedirect.
                    if (url.contains(connectAccountsActivity.twitterCallbackUrl)) {
                        ZeusConnectAccountsActivity.handleAuthRedirect(connectAccountsActivity, url)
                    }
                } else if (connectAccountsActivity.isLinkedinShare) {
                    if (url.contains(connectAccountsActivity.linkedinCallbackUrl)) {
                        ZeusConnectAccountsActivity.handleAuthRedirect(connectAccountsActivity, url)
                    }
                }
                super.onPageFinished(view, url)
            }
            15 -> {
                (owner as ZeusKalturaVideoActivity).binding.webView.setVisibility(View.VISIBLE)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * In modes 4 and 14, a URL whose stripped form passes isValidText is loaded in this same
     * WebView and reported as handled by returning true. Otherwise false lets the WebView load it
     * itself. Other modes defer to the superclass.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (mode) {
            4 -> {
                val returnPath = AppUtils.stripFileScheme(url)
                if (AppUtils.isValidText(returnPath)) {
                    view.loadUrl(url)
                    return true
                }
                return false
            }
            14 -> {
                val returnPath = ZeusAppUtils.stripFileScheme(url)
                if (ZeusAppUtils.isValidText(returnPath)) {
                    view.loadUrl(url)
                    return true
                }
                return false
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
