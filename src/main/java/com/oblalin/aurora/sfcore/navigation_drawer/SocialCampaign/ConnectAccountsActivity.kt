/*
 * Shows a share screen for the one social network named by the "shareTo" intent extra. For
 * facebook, it builds a share-dialog URL from the stored app id and the "shareUrl" extra and loads
 * it into the web view. For twitter and linkedin, it hides the web view and asks the connect-app
 * view model for that app's data; linkedin also wires an access-token request. Every path then
 * sets up the save-app-token view model and its observer. Responses reach the
 * ConnectAccountsObserver instances and the web view client, each built with this activity and a
 * distinct integer.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import app.activity.ActivityWebViewClient
import app.core.state.AppPreferences
import app.recognition.hub.DispatchingCallback
import app.album.viewmodel.RepositoryViewModelFactory
import app.campaign2.ConnectAccountsObserver
import app.network8.ResponseWrapper
import app.text.StringBuilders
import app.util.AppUtils
import app.util.ShareUrls
import app.viewmodel6.AppNameViewModel
import app.viewmodel6.SecondaryViewModel
import app.viewmodel6.SenaryViewModel
import app.viewmodel6.TertiaryViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import okio.v

class ConnectAccountsActivity : BaseActivity() {
    lateinit var facebookLayout: RelativeLayout
    lateinit var twitterLayout: RelativeLayout
    lateinit var linkedinLayout: RelativeLayout
    lateinit var webView: WebView

    /**
     * Assigned only by observeConnectApp, which runs only for twitter and linkedin, so reading it
     * after a facebook start throws UninitializedPropertyAccessException.
     */
    lateinit var connectAppViewModel: AppNameViewModel
    /**
     * Set, with linkedinTokenObserver, only on the linkedin path of onCreate.
     */
    lateinit var linkedinAccessTokenViewModel: SecondaryViewModel
    lateinit var saveAppTokenViewModel: TertiaryViewModel

    lateinit var saveAppTokenObserver: ConnectAccountsObserver
    lateinit var connectAppObserver: ConnectAccountsObserver
    lateinit var linkedinTokenObserver: ConnectAccountsObserver
    // The Twitter access-token request and its observer, set by the web view client when the
    // Twitter callback URL arrives.
    lateinit var twitterAccessTokenObserver: ConnectAccountsObserver

    var unusedText: String? = null

    // OAuth client credentials from the connect-app response; the web view's code exchange sends them.
    var clientId: String? = null
    var clientSecret: String? = null

    // The app key of the code exchange is the client id.
    val appKey: String? get() = clientId
    var unusedTextTwo: String? = null

    /**
     * At most one of these flags becomes true per onCreate, matching the branch the "shareTo"
     * extra selects; an unmatched value leaves all three false.
     */
    var isFacebookShare: Boolean = false
    var isTwitterShare: Boolean = false
    var isLinkedinShare: Boolean = false
    lateinit var twitterAccessTokenViewModel: SenaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sf_activity_share_webview)

        if (AppUtils.isTabletDevice()) {
            AppUtils.setVisibilityByWidth(this, findViewById<View>(R.id.top_padding_tablet))
        }

        facebookLayout = findViewById<View>(R.id.facebook_layout) as RelativeLayout
        twitterLayout = findViewById<View>(R.id.twitter_layout) as RelativeLayout
        linkedinLayout = findViewById<View>(R.id.linkedin_layout) as RelativeLayout

        webView = findViewById<View>(R.id.webview) as WebView
        // The client is installed before any loadUrl call, so the facebook page load and its
        // redirects go through it.
        webView.webViewClient = ActivityWebViewClient(this, 4)

        // Both the extras bundle and "shareTo" must be present, or the non-null assertions throw.
        // The match ignores case, so "Facebook" takes this branch.
        if (intent.extras!!.getString("shareTo")!!.equals("facebook", ignoreCase = true)) {
            isFacebookShare = true
            facebookLayout.visibility = View.VISIBLE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.GONE
            webView.visibility = View.GONE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.GONE
            facebookLayout.visibility = View.VISIBLE

            var facebookShareUrl = ShareUrls.facebookShareUrl
            AppPreferences.getInstance()
            var facebook_app_id = AppPreferences.getFacebookAppId()
            // The app id goes straight after the base URL and is followed by
            // "&display=popup&redirect_uri=&". The next line appends shareUrl after the trailing
            // "&". For example, app id "123" and shareUrl "x" give the base followed by
            // "123&display=popup&redirect_uri=&x".
            facebookShareUrl = facebookShareUrl + facebook_app_id + "&display=popup&redirect_uri=" + "&"

            var url = StringBuilders.create(facebookShareUrl).append(intent.extras!!.getString("shareUrl")).toString()

            webView.loadUrl(AppUtils.stripFileScheme(url))
        } else if (intent.extras!!.getString("shareTo")!!.equals("twitter", ignoreCase = true)) {
            // This must come before setAppName below, because it is what initializes
            // connectAppViewModel.
            observeConnectApp()
            isTwitterShare = true
            facebookLayout.visibility = View.GONE
            twitterLayout.visibility = View.VISIBLE
            linkedinLayout.visibility = View.GONE
            webView.visibility = View.GONE

            // The app name goes to the view model whose transformed live data connectAppObserver
            // already observes, so the response is handled there.
            connectAppViewModel.setAppName("twitter")

        } else if (intent.extras!!.getString("shareTo")!!.equals("linkedin", ignoreCase = true)) {
            observeConnectApp()
            isLinkedinShare = true
            facebookLayout.visibility = View.GONE
            twitterLayout.visibility = View.GONE
            linkedinLayout.visibility = View.VISIBLE
            webView.visibility = View.GONE
            connectAppViewModel.setAppName("linkedin")
            // The viewModelStore-backed provider returns the same instance for this class on later
            // calls within the activity's lifetime, including across configuration changes.
            linkedinAccessTokenViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("linkedinAccessTokenGetRepository", 0))
                    .get(SecondaryViewModel::class.java) as SecondaryViewModel
            linkedinTokenObserver = ConnectAccountsObserver(this, 1)

            (v.T(linkedinAccessTokenViewModel.liveData, DispatchingCallback(linkedinAccessTokenViewModel, 21)) as LiveData<ResponseWrapper?>).observe(this, linkedinTokenObserver)
        }
        // This runs after every branch, including an unmatched "shareTo" value, so the save-token
        // pipeline always exists.
        saveAppTokenViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("saveAppTokenRepository", 0))
                .get(TertiaryViewModel::class.java) as TertiaryViewModel
        saveAppTokenObserver = ConnectAccountsObserver(this, 3)

        (v.T(saveAppTokenViewModel.liveData, DispatchingCallback(saveAppTokenViewModel, 22)) as LiveData<ResponseWrapper?>).observe(this, saveAppTokenObserver)
    }

    /**
     * Creates the connect-app view model and registers connectAppObserver with this activity as
     * lifecycle owner, so updates arrive only while the activity is started and observation ends
     * on destroy. A second call would add another observer.
     */
    fun observeConnectApp() {
        connectAppViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("connectAppRepository", 0))
                .get(AppNameViewModel::class.java) as AppNameViewModel
        connectAppObserver = ConnectAccountsObserver(this, 0)

        (v.T(connectAppViewModel.liveData, DispatchingCallback(connectAppViewModel, 20)) as LiveData<ResponseWrapper?>).observe(this, connectAppObserver)

    }


    override fun onBackPressed() {
        super.onBackPressed()

    }

    companion object {
        @JvmField
        val REQUEST_CODE_DEFAULT = 0
    }
}
