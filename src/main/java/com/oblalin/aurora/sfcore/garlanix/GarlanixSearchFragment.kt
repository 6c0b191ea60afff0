/*
 * Runs the search page in a WebView, built from an HTML template whose bracketed placeholders are
 * filled from stored settings, theme and colours. onCreateView sets up the WebView and JavaScript
 * bridge, takes over the host activity's header and drawer, and observes the view model's token
 * and email sources. It then calls loadGarlanixContent, which loads the page at once from a cached
 * token or first asks the view model for a token or profile. The host activity is held from
 * onAttach until onDestroy or onDetach, and pending retries are cancelled in onDestroyView.
 */
package com.oblalin.aurora.sfcore.garlanix

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.a_2
import androidx.core.content.ContextCompat
import base.AppContext
import app.util.AppUtils
import app.util.UiHelper
import app.callbacks4.GarlanixJsBridge
import app.callbacks4.GarlanixSearchCallback
import app.callbacks4.FullscreenChromeClient
import app.callbacks4.LiveDataObserver
import app.databinding2.GarlanixSearchBinding as FragmentCoveoSearchBinding
import app.attending.ScrollDispatchListener
import locale.LocaleManager
import app.ui.listeners.FunctionObserver
import preferences.SharedPreferencesManager
import strings.StringUtils
import app.files.model2.ViewUtils
import app.garlanix.GarlanixViewModel
import app.imageload.SwitchingWebViewClient
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import androidx.lifecycle.v0_2
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GarlanixSearchFragment : BaseFragment(), WebViewTragetOffset {

    /**
     * Lazy, so the view model is first created when onCreateView binds it.
     */
    val viewModel by lazy {
        v0_2(this, 10).invoke() as GarlanixViewModel
    }

    /**
     * Set in onCreateView and read with !!, so loadGarlanixContent and loadGarlanixHtml must only
     * run while a view exists, or they throw NullPointerException.
     */
    var binding: FragmentCoveoSearchBinding? = null
    var navigationActivity: NavigationDrawerActivity? = null
    var isReady: Boolean = false
    /**
     * Bound to the main looper, so delayed retries run on the UI thread.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only be hosted by NavigationDrawerActivity; any other
        // host throws ClassCastException at attach time.
        navigationActivity = context as NavigationDrawerActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoveoSearchBinding.inflate(layoutInflater, container, false)
        // Ties layout-bound LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        val webView = binding!!.webView
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSetting: WebSettings = webView.settings
        webSetting.javaScriptEnabled = true
        // Every load fetches its resources without the WebView cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.userAgentString = AppUtils.buildUserAgent(activity, webView)
        webSetting.loadsImagesAutomatically = true
        webSetting.useWideViewPort = true
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webViewClient = SwitchingWebViewClient(3)
        webView.webChromeClient = FullscreenChromeClient(this)
        // Page scripts reach this fragment through the object exposed here, under the name
        // returned by StringUtils.format.
        webView.addJavascriptInterface(
            GarlanixJsBridge(this), StringUtils.format("android"))
        webView.viewTreeObserver.addOnScrollChangedListener(
            ScrollDispatchListener(webView, 2)
        )

        navigationActivity?.prepareForSearch()
        navigationActivity?.lockDrawer()
        navigationActivity?.headerTextView?.text = getString(R.string.common_search)
        // Selecting the header lets its title scroll if the layout uses marquee ellipsizing.
        navigationActivity?.headerTextView?.isSelected=true
        navigationActivity?.headerTextView?.let { UiHelper.showView(it) }

        // Both observers use the view lifecycle, so they are removed with the view. A token or
        // email arriving after a fetch started in loadGarlanixContent reaches this fragment
        // through the callbacks, which differ only by their index.
        viewModel.tokenSource.observe(viewLifecycleOwner, FunctionObserver(29, GarlanixSearchCallback(this, 0)))

        viewModel.emailSource.observe(viewLifecycleOwner, LiveDataObserver(0, GarlanixSearchCallback(this, 1)))

        // Called only after the binding is set up, which loadGarlanixContent needs.
        loadGarlanixContent()
        return binding!!.root
    }

    override fun offsetValue(offset: Int) {}

    override fun onDestroyView() {
        // The null token removes every pending callback and message, so a delayed retry cannot run
        // after the view is gone.
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy and onDetach both do this; whichever runs second finds a null reference and
        // does nothing.
        navigationActivity?.isGarlanixVisible = false
        navigationActivity = null
    }

    override fun onDetach() {
        super.onDetach()
        navigationActivity?.isGarlanixVisible = false
        navigationActivity = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            navigationActivity?.searchEditText?.isCursorVisible = false
            // Hiding clears the query and cursor; showing again restores only the cursor, not the
            // old text.
            navigationActivity?.searchEditText?.setText("")
        } else {
            navigationActivity?.searchEditText?.isCursorVisible = true
        }
    }

    /**
     * With a network connection the page loads straight away from the cached token, or a token or
     * profile is fetched first. Without one, the connection error is shown about 150 ms later,
     * unless the view is gone by then.
     */
    fun loadGarlanixContent() {
        if(AppUtils.isConnectedToNetwork()) {
            binding!!.pageNumber = 0
            viewModel.progressVisibility.value = View.GONE
            UiHelper.showView(binding!!.webView)
            if (StringUtils.isNotEmpty(SharedPreferencesManager.getUserEmail())) {
                val garlanixToken: String? =
                    AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                        .getString("garlanix_token", "")

                // The page loads directly only when both the cached token and the stored org id
                // are non-empty. For example, a cached token "abc" with an empty org id still
                // calls fetchGarlanixToken(1).
                if (!StringUtils.isNotEmpty(garlanixToken) || !StringUtils.isNotEmpty(SharedPreferencesManager.getInstance().getGarlanixOrgId())) {
                    viewModel.fetchGarlanixToken(1)
                } else {
                    loadGarlanixHtml(garlanixToken)
                }
            } else {
                // With no stored email, the profile is fetched before any token is used.
                viewModel.fetchProfileInformation()
            }
        } else {
            retryHandler.postDelayed(a_2(this, 22),150)
        }
    }

    /**
     * Load Garlanix Html
     */
    fun loadGarlanixHtml(token: String?) {
        // Does nothing if the fragment has no context.
        context?.also {
            try {
                val html: String
                var theme = "light"
                if (g_2.t)
                    theme = "dark"
                val attributesMap = HashMap<String, String>()

                // The map takes only non-null values, so a null token becomes an empty string and
                // its placeholder is replaced with nothing.
                attributesMap["garlanixToken"] = if (token != null) token else ""
                val baseUrl = SharedPreferencesManager.getBaseUrl() ?: ""
                attributesMap["baseUrl"] = baseUrl
                val garlanixOrgId = SharedPreferencesManager.getInstance().getGarlanixOrgId()
                attributesMap["garlanixOrgId"] = garlanixOrgId
                attributesMap["mobile_js"] = SharedPreferencesManager.getMobileContentJS()
                attributesMap["appType"] = StringUtils.format("android")
                attributesMap["appTheme"] = theme
                attributesMap["brandColor"] = SharedPreferencesManager.getBrandColorString()
                // Colours are resolved through this context, so the current configuration's
                // resource qualifiers apply before conversion to hex strings.
                attributesMap["borderColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.systemgrey5))
                attributesMap["labelColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.systemgrey1))
                attributesMap["imageBgColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.systemgrey6))
                attributesMap["titleColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.black))
                attributesMap["descriptionColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.black))
                attributesMap["bgColor"] = ViewUtils.colorToHex(ContextCompat.getColor(it, R.color.white))

                attributesMap["globalSearchUrl"] = SharedPreferencesManager.getGarlanixSearchBaseUrl()
                attributesMap["userTimezoneIso"] = SharedPreferencesManager.getUserTimezoneIso()
                attributesMap["locale"] = LocaleManager().getLocale(navigationActivity).language

                // The bundled template is read on every call, even though it is used only when no
                // stored template exists.
                val `is` = resources.openRawResource(R.raw.garlanix_html)

                val bufferedReader = BufferedReader(InputStreamReader(`is`))
                val sb = StringBuilder()

                // use closes the reader even if a read throws. Each line gets "\n" appended, so
                // the text always ends with a newline.
                bufferedReader.use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line).append("\n")
                    }
                }

                // A template stored under "garlanix_html", in the same preferences file as the
                // token, takes precedence over the bundled one.
                var htmlTemplate: String? = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("garlanix_html", "")
                if (htmlTemplate == null || htmlTemplate.isEmpty()) {
                    htmlTemplate = sb.toString()
                }
                // Not null here, because the check above replaces a null or empty stored template
                // with the bundled text.
                html = replacePlaceholders(htmlTemplate!!, attributesMap)
                // Relative URLs and the page's origin resolve against the stored base URL; no
                // history URL is given.
                binding!!.webView.loadDataWithBaseURL(
                    SharedPreferencesManager.getBaseUrl(),
                    html,
                    "text/html",
                    "UTF-8",
                    null
                )
                binding!!.pageNumber = 8
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Each key is substituted in the form "[key]" everywhere it appears. For example, with
         * garlanixToken=abc, "t=[garlanixToken]" becomes "t=abc". Placeholders that have no key in the
         * map stay in the text unchanged.
         */
        fun replacePlaceholders(
            originalContent: String,
            attributesMap: HashMap<String, String>
        ): String {
            var originalContent = originalContent
            // Keys are applied in HashMap iteration order, which is unspecified. If one value
            // itself contains another key's "[key]" form, whether that gets replaced depends on
            // the order. An empty map returns the text unchanged.
            for ((key, value) in attributesMap) {
                originalContent = originalContent.replace("[$key]", value)
            }

            // Return the final replaced string (originalContent)
            return originalContent
        }
    }
}
