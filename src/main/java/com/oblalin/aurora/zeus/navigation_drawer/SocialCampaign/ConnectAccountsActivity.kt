/*
 * Shows a connect screen for the network named by the "shareTo" extra and finishes with a result
 * for the caller. For Facebook it builds a share URL and loads it into the WebView. For Twitter
 * and LinkedIn it registers the connect-app observer, records the current time in requestTimestamp
 * and posts it with the network name through connectAppViewModel; LinkedIn also observes a token
 * view model. A save-token observer is registered whatever the target. handleAuthRedirect receives
 * a redirect URL, compares its state parameter with requestTimestamp, and finishes with RESULT_OK
 * or with NO_STATE_FLAG and error extras.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityWebViewClient
import app.album.viewmodel.RepositoryViewModelFactory
import app.campaign.ConnectAccountsObserver
import app.common.CommonUtils
import app.editor.AppStateViewModel
import app.editor.LiveDataViewModel
import app.editor.MentionLiveDataViewModel
import app.net.AppPreferences
import util.AppUtils
import app.util2.NavigationState
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher

class ConnectAccountsActivity : BaseActivity() {

    lateinit var connectAppViewModel: AppStateViewModel
    /**
     * onCreate sets at most one of the three flags, based on the "shareTo" extra. On success,
     * handleAuthRedirect checks the LinkedIn flag before the Twitter flag to choose a layout.
     */
    var isFacebookShare: Boolean = false
    var isTwitterShare: Boolean = false
    var isLinkedinShare: Boolean = false
     lateinit var connectAppObserver : ConnectAccountsObserver
     lateinit var saveAppTokenObserver: ConnectAccountsObserver
     lateinit var linkedinObserver: ConnectAccountsObserver
     lateinit var facebookLayout: RelativeLayout
    lateinit var twitterLayout: RelativeLayout
    lateinit var linkedinLayout : RelativeLayout
    lateinit var webView : WebView
    /**
     * Set from System.currentTimeMillis only for Twitter and LinkedIn, and passed to postAppState.
     * A redirect succeeds only when its state parameter matches this value, so it stays 0 for
     * Facebook.
     */
    var requestTimestamp : Long = 0

    override fun onBackPressed() {
        val intent = intent
        // The "isBackPress" extra marks this result as a back press. The failures from
        // handleAuthRedirect use NO_STATE_FLAG, which has the same value 0 as RESULT_CANCELED, and
        // carry error extras.
        intent.putExtra("isBackPress", "Yes")
        setResult(RESULT_CANCELED, intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_webview)
        if (AppUtils.isTablet()) {
            AppUtils.setVisibilityByWidth(this,findViewById(R.id.top_padding_tablet))
        }
        facebookLayout = findViewById(R.id.facebook_layout)
        twitterLayout = findViewById(R.id.twitter_layout)
        linkedinLayout = findViewById(R.id.linkedin_layout)
        webView = findViewById(R.id.webview)
        webView.webViewClient = ActivityWebViewClient(this, 14)
        // Both the extras bundle and the "shareTo" string are required, because the !! operators
        // throw if either is missing. A value other than facebook, twitter or linkedin (in any
        // case) skips all three branches.
        if (intent.extras!!.getString("shareTo")!!.equals("facebook", ignoreCase = true)) {
            isFacebookShare = true
            facebookLayout.visibility = View.VISIBLE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.GONE
            webView.visibility = View.GONE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.GONE
            facebookLayout.visibility = View.VISIBLE
            // The URL is the Facebook base, then the app id, then fixed query parameters. The
            // "shareUrl" extra is appended after the trailing ampersand, and stripFileUrl is
            // applied before loading.
            val sb = CommonUtils.newBuilderFrom(NavigationState.facebookShareUrl + AppPreferences.getFacebookAppId() + "&display=popup&redirect_uri=&")
            sb.append(intent.extras!!.getString("shareUrl"))
            webView.loadUrl(AppUtils.stripFileUrl(sb.toString()))

        } else if (intent.extras!!.getString("shareTo")!!.equals("twitter", ignoreCase = true)) {
            webView.settings.setJavaScriptEnabled(true)
            // observeConnectApp must run before postAppState below, because it initialises the
            // lateinit connectAppViewModel. Reversing the calls would throw
            // UninitializedPropertyAccessException.
            observeConnectApp()
            isTwitterShare = true
            // The timestamp is captured before posting, so the same value is both sent and later
            // compared with the redirect's state.
            requestTimestamp = System.currentTimeMillis()
            facebookLayout.visibility = View.GONE
            twitterLayout.visibility = View.VISIBLE
            linkedinLayout.visibility = View.GONE
            webView.visibility = View.GONE
            connectAppViewModel.postAppState(requestTimestamp, "twitter")
        } else if (intent.extras!!.getString("shareTo")!!.equals("linkedin", ignoreCase = true)) {
            observeConnectApp()
            isLinkedinShare = true
            requestTimestamp = System.currentTimeMillis()
            facebookLayout.visibility = View.GONE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.VISIBLE
            webView.visibility = View.GONE
            connectAppViewModel.postAppState(requestTimestamp, "linkedin")
            val linkedinViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("linkedinAccessTokenGetRepository", 2)).get(LiveDataViewModel::class.java)
            linkedinObserver = ConnectAccountsObserver(this, 1)
            okio.v.T(linkedinViewModel.liveData, TaggedDispatcher(linkedinViewModel, 18)).observe(this, linkedinObserver)
        }
        // Runs for every share target, including Facebook and an unrecognised value, after the
        // branch-specific setup.
        val saveAppTokenViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("saveAppTokenRepository", 2)).get(MentionLiveDataViewModel::class.java)
        saveAppTokenObserver =ConnectAccountsObserver(this, 2)
        okio.v.T(saveAppTokenViewModel.liveData, TaggedDispatcher(saveAppTokenViewModel, 19)).observe(this, saveAppTokenObserver)
    }

     /**
      * Gets or creates the AppStateViewModel from this activity's viewModelStore and observes it
      * for the activity's lifecycle. Each call builds a new observer, so a second call would
      * register a second one.
      */
     fun observeConnectApp(){
         val factory = RepositoryViewModelFactory("connectAppRepository", 2)
         connectAppViewModel = ViewModelProvider(viewModelStore, factory).get(AppStateViewModel::class.java)
         connectAppObserver = ConnectAccountsObserver(this, 0)
         okio.v.T(connectAppViewModel.liveData, TaggedDispatcher(connectAppViewModel, 17)).observe(this, connectAppObserver)
     }

    fun showTwitterLayout() {
        webView.stopLoading()
        webView.loadUrl("")
        webView.visibility = View.GONE
        twitterLayout.visibility = View.VISIBLE
        linkedinLayout.visibility = View.GONE
    }

    fun showLinkedinLayout() {
        webView.stopLoading()
        webView.loadUrl("")
        webView.visibility = View.GONE
        twitterLayout.visibility = View.GONE
        linkedinLayout.visibility = View.VISIBLE

    }

    // Twitter and linkedin callbacks
    val twitterCallbackPath = "/v1/account/oauth/callback/mobile/twitter"
    val linkedinCallbackPath = "/v1/account/oauth/callback/mobile/linkedin"
    /** The web view client's names for the two callback paths. */
    val twitterCallbackUrl: String get() = twitterCallbackPath
    val linkedinCallbackUrl: String get() = linkedinCallbackPath


    companion object {

        @JvmStatic
        fun handleAuthRedirect(activity: ConnectAccountsActivity, url: String) {
            if (url.contains("error_code") || url.contains("error_desc")) {
                var errorCode: String? = ""
                var errorDesc: String? = ""
                try {
                    // Parse exceptions are swallowed, so the result is still reported and the
                    // variable keeps its initial value. A missing parameter stores null.
                    errorCode = Uri.parse(url).getQueryParameter("error_code")
                } catch (iae: RuntimeException) {
                }
                try {
                    errorDesc = Uri.parse(url).getQueryParameter("error_desc")
                } catch (iae: RuntimeException) {
                }
                activity.showLinkedinLayout()
                activity.showTwitterLayout()

                // Report the error back to the caller and close
                val intent = activity.intent
                intent.putExtra("error_code", errorCode)
                intent.putExtra("error_desc", errorDesc)
                activity.setResult(NO_STATE_FLAG, intent)
                activity.finish()
            } else if (url.contains("state")) {
                var returnedState = ""
                try {
                    // A missing parameter becomes the text "null", which never equals a timestamp,
                    // so that case falls to the failure branch.
                    returnedState = Uri.parse(url).getQueryParameter("state").toString()
                } catch (iae: RuntimeException) {
                }
                // The comparison is on decimal text: "" + 123456 is "123456", so the state must
                // match exactly.
                if (returnedState == "" + activity.requestTimestamp) {
                    if (activity.isLinkedinShare) {
                        activity.showLinkedinLayout()
                    } else if (activity.isTwitterShare) {
                        activity.showTwitterLayout()
                    }
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    activity.finish()
                } else {
                    val intent = activity.intent
                    intent.putExtra("error_code", "")
                    intent.putExtra("error_desc", "")
                    activity.setResult(NO_STATE_FLAG, intent)
                    activity.finish()
                }

            } else {
                val intent = activity.intent
                intent.putExtra("error_code", "")
                intent.putExtra("error_desc", "")
                activity.setResult(NO_STATE_FLAG, intent)
                activity.finish()
            }
        }
        /**
         * Has the same value as Activity.RESULT_CANCELED, so every failure here reaches the caller
         * with the cancel code and differs only by its extras.
         */
        const val NO_STATE_FLAG = 0
    }
}
