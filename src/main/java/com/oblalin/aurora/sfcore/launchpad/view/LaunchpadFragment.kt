/*
 * Hosts the launchpad's tab pager and handles item clicks from its apps and links tabs.
 * onCreateView builds the FeedPresenter through a repository factory and binds it with a pager
 * adapter on the child fragment manager. onViewCreated links the tabs to the pager, creates a
 * JavaScript-enabled WebView loaded with a page from AppUtils, registers observers and asks the
 * presenter to load. onItemClick uses the id to pick the apps or links list and passes the item's
 * https-prefixed URL to runHrefConversion, which calls a script function in that WebView. It then
 * records usage and analytics.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.analytics3.ListOfLink
import app.databinding2.LaunchpadTabsBinding
import app.databinding2.TabsLayoutBinding
import util.AppUtils
import app.util.ErrorReporter
import app.core.state.AppPreferences
import helpers.AppHelper
import app.album.viewmodel.RepositoryViewModelFactory
import app.imageload.SwitchingWebViewClient
import app.imageload.TypedValueCallback
import app.common.CommonUtils
import reporting.UsageReporter
import launchpad2.FeedPresenter
import launchpad2.LaunchpadRepoViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.BindViewPagerAdapter
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration
import org.json.JSONObject

class LaunchpadFragment : BaseFragment(), AdapterView.OnItemClickListener {
    lateinit var viewModel: FeedPresenter
    lateinit var binding: TabsLayoutBinding
    /**
     * Built on first use, so it is only created when trackItemClick runs.
     */
    private val launchpadTracker by lazy { androidx.lifecycle.v0_2(this, 16).invoke() as LaunchpadRepoViewModel }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun logLaunchpadUsage(launchpadType: String?, launchpadName: String?) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("launchpad_type", launchpadType)
                jsonObject.put("launchpad_name", launchpadName)
            } catch (e: Exception) {
                e.printStackTrace()
                AppHelper.logException(e)
            }

            AnalyticsTracker.track(AnalyticsEvent.launchpadUsage, jsonObject)
        }
    }

    private var webView: ObservableWebView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory supplies the repository arguments, and the child tabs later fetch this same
        // stored instance by scoping to this fragment.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("launchPadRepository", 0)).get<FeedPresenter>(FeedPresenter::class.java)

        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.sf_fragment_launchpad_parent, container, false, null) as TabsLayoutBinding
        binding.setLifecycleOwner(this)
        (binding as LaunchpadTabsBinding).setPagerModel(viewModel)

        // Using childFragmentManager makes the tab fragments children of this one, so their
        // parentFragment is this LaunchpadFragment.
        binding.setAdapter(BindViewPagerAdapter(childFragmentManager))
        if(activity is Home_BaseActivity){
            (activity as Home_BaseActivity).setToolbarTitle("")
        }
        return binding.root
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // id picks the source list: 1 means apps, 2 means links, and any other id does nothing.
        var fallbackName = ""
        if (id == 1L) {
            val arrayList = viewModel.appsLiveData.value as ArrayList<ListOfApp>?
            if (arrayList != null) {
                // position indexes the current LiveData list directly, so a list shorter than the
                // clicked position throws here.
                val app = arrayList.get(position)
                if (app != null) {
                    val fixURLPrefix = AppUtils.ensureHttpsPrefix(app.url)

                    // A null or blank URL skips opening, but the click is still tracked and logged
                    // below.
                    if (fixURLPrefix != null && !fixURLPrefix.isBlank()) {
                        try {
                            // UsageReporter is only called when the conversion call did not throw;
                            // any exception shows the unable-to-open message instead.
                            runHrefConversion(fixURLPrefix)
                            val reporter = UsageReporter.getInstance()
                            val appName = app.name
                            reporter.logLaunchpad("app", appName)
                        } catch (e: Exception) {
                            val errorReporter = ErrorReporter.getInstance()
                            val currentActivity = getActivity()
                            errorReporter.showErrorMessage(currentActivity, getString(R.string.link_unable_to_open))
                        }
                    }
                    // Adapter positions are zero-based while tracking is one-based, so tapping the
                    // first item (position 0) reports 1.
                    val nextPosition = position + 1
                    val itemPosition: Int = nextPosition
                    val name = app.name
                    trackItemClick(itemPosition, "app", name ?: fallbackName)
                    logLaunchpadUsage("app", app.name)
                }
            }
        } else if (id == 2L) {
            // Same flow as the apps branch, reading the links list and reporting type "link".
            val arrayList = viewModel.linksLiveData.value as ArrayList<ListOfLink>?
            if (arrayList != null) {
                val link = arrayList.get(position)
                if (link != null) {
                    val fixURLPrefix = AppUtils.ensureHttpsPrefix(link.url)

                    if (fixURLPrefix != null && !fixURLPrefix.isBlank()) {
                        try {
                            runHrefConversion(fixURLPrefix)
                            val reporter = UsageReporter.getInstance()
                            val linkName = link.name
                            reporter.logLaunchpad("link", linkName)
                        } catch (e: Exception) {
                            val errorReporter = ErrorReporter.getInstance()
                            val currentActivity = getActivity()
                            errorReporter.showErrorMessage(currentActivity, getString(R.string.link_unable_to_open))
                        }
                    }
                    val nextPosition = position + 1
                    val itemPosition: Int = nextPosition
                    val name = link.name
                    trackItemClick(itemPosition, "link", name ?: "")
                    logLaunchpadUsage("link", link.name)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selected-tab indicator takes the brand color from preferences.
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())
        requireView().findViewById<CustomTabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById<ViewPagerCustomDuration>(
                R.id.viewpager
        ))
        context?.let {
            viewModel.updateLayoutMetrics(it.resources)
        }

        // runHrefConversion calls a function on this page's window, so the page must be loaded
        // before clicks arrive; the base URL serves as both base and history URL.
        webView = ObservableWebView(context)
        webView!!.webViewClient = SwitchingWebViewClient(4)
        webView!!.settings.javaScriptEnabled = true
        webView!!.loadDataWithBaseURL(
                AppPreferences.getBaseUrl(),
                AppUtils.buildYoutubeHtmlPage(),
                "text/html",
                "utf-8",
                AppPreferences.getBaseUrl()
        )
        // lifecycleOwner was set in onCreateView, so this block runs; the observers use
        // viewLifecycleOwner and stop when the view is destroyed.
        binding.lifecycleOwner?.run {
            viewModel.tabsLiveData.observe(viewLifecycleOwner, LaunchpadObserver(this@LaunchpadFragment, 0))
            viewModel.contentVisibility.observe(viewLifecycleOwner, LaunchpadObserver(this@LaunchpadFragment, 1))
        }

        // Loading needs a Context, so it is skipped when the fragment has none.
        context?.run {
            viewModel.loadLaunchpad(this)
        }


        if(activity is Home_BaseActivity){
            (activity as Home_BaseActivity).updateToolbar()
        }

    }


    override fun onDestroyView() {
        // Clearing the reference after destroy makes runHrefConversion's safe call do nothing once
        // the view is gone.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    fun runHrefConversion(clickedLink: String) {
        val baseUrl = AppPreferences.getBaseUrl()
        var baseDomainWithoutProtocol =
            CommonUtils.regexReplace("(^https?://)", baseUrl.orEmpty(), "")
        baseDomainWithoutProtocol = CommonUtils.regexReplace("/$", baseDomainWithoutProtocol, "")
        // Escape the link so it stays inside the single-quoted JavaScript string
        val escapedLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        // The joined script calls the page function with the escaped link, a single space, and the
        // stripped base domain; the result arrives asynchronously in the callback.
        webView?.evaluateJavascript(CommonUtils.joinFive(
                "window.simpplrConvertHrefToJson('",
                escapedLink,
                "', ' ', '",
                baseDomainWithoutProtocol,
                "');"
        ), TypedValueCallback(this, 2))
    }


    /**
     * Delegates to launchpadTracker, which forces its lazy creation on the first click.
     */
    fun trackItemClick(position: Int, type: String, name: String) {
       launchpadTracker.trackLaunchpadItem(position, type, name)
    }

}
