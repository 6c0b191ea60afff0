/*
 * Shows the launchpad as a tabbed pager bound to a LaunchpadViewModel, starts loading its data,
 * and opens tapped apps or links by running a script in a web view created in code. onCreateView
 * creates the view model and binding. onViewCreated wires the tabs, loads the web view, registers
 * observers and starts the load. onItemClick picks the tapped entry from the view model's results,
 * normalizes its URL and passes it to openLink. openLink works only while webView exists, from
 * onViewCreated until onDestroyView; outside that window the safe calls skip the script silently.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.album.viewmodel.RepositoryViewModelFactory
import app.analytics4.AnalyticsLogger
import app.databinding3.TabbedPagerBinding2
import app.imageload.SwitchingWebViewClient
import app.imageload.TypedValueCallback
import app.launchpad2.LaunchpadObserver
import app.net.AppPreferences
import util.AppUtils
import app.util2.FeedDialogHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.BindViewPagerAdapter
import com.oblalin.aurora.commons.views.ObservableWebView
import kotlinx.android.synthetic.main.fragment_launchpad_parent.*
import launchpad.LaunchpadViewModel
import launchpad.model.ListOfApp as ListOfApp2
import launchpad.model.ListOfLink

class LaunchpadFragment : BaseFragment(), AdapterView.OnItemClickListener {

    lateinit var viewModel: LaunchpadViewModel
    lateinit var binding: TabbedPagerBinding2

    var webView: ObservableWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so child pages that ask ViewModelProvider
        // with this fragment as owner get this same instance.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("launchPadRepository", 2)).get(LaunchpadViewModel::class.java)
        val launchpadBinding = DataBindingUtil.inflate<TabbedPagerBinding2>(inflater, R.layout.fragment_launchpad_parent, container, false, null)
        launchpadBinding.lifecycleOwner = this
        launchpadBinding.viewModel = viewModel
        // The adapter uses childFragmentManager, so page fragments are children of this one and
        // see it as their parentFragment.
        launchpadBinding.setPagerAdapter(BindViewPagerAdapter(childFragmentManager))

        // onViewCreated and the click handlers rely on this lateinit field being set here.
        binding = launchpadBinding
        return binding.root
    }

    override fun onResume() {
        if (context is Home_BaseActivity) {
            // Falls back to the navigation_apps string when the view model has no current title.
            var title = viewModel.currentTitle
            if (title != null) {
                (activity as Home_BaseActivity).setToolbarTitle(title)
            } else {
                (activity as Home_BaseActivity).setToolbarTitle(getString(R.string.navigation_apps))
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())
        // tabs and viewpager are synthetic references into the inflated layout; the tabs are built
        // from the pager adapter's pages.
        tabs.setupWithViewPager(viewpager)

        // resources needs an attached context, so the grid update is skipped when there is none.
        if (context != null) {
            viewModel.updateGridLayout(resources)
        }

        //Initialize webView
        webView = ObservableWebView(context)
        webView?.webViewClient = SwitchingWebViewClient(15)
        // openLink later evaluates its script in this page, with the base URL used both as base
        // and as history URL.
        webView?.loadDataWithBaseURL(
                AppPreferences.getBaseUrl(),
                AppUtils.buildMobileContentHtmlShell(),
                "text/html",
                "utf-8",
                AppPreferences.getBaseUrl()
        )

        // Observed for the view's lifetime, so a recreated view adds no second observer.
        viewModel.tabs.observe(viewLifecycleOwner, LaunchpadObserver(this, 0))
        viewModel.progressVisibility.observe(viewLifecycleOwner, LaunchpadObserver(this, 1))

        // Loading needs a Context, so nothing loads if the fragment is detached.
        context?.let { viewModel.loadLaunchpad(it) }

        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).configureForLaunchpad()
        }
    }

    override fun onDestroyView() {
        // Destroying and clearing the web view makes any later openLink call a no-op through the
        // safe call.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * Hands the clicked link to the page script together with the internal base URL
     * (without scheme and trailing slash); the result goes to the callback.
     */
    fun openLink(clickedLink: String){
        val baseUrlInternalLink = AppPreferences.getBaseUrlInternalLink()
        val baseUrlWithoutHttp = baseUrlInternalLink.replace(Regex("(^https?://)"), "")
        val baseUrlWithoutHttpOrTrailingSlash = baseUrlWithoutHttp.replace(Regex("/$"), "")
        // Escape the link so it stays inside the JavaScript string literal
        val escapedLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        // The call passes three string arguments: the link, a single space and the trimmed base.
        val replacingFormat = "window.simpplrConvertHrefToJson('"+"%s"+"', ' ', '"+"%s"+"');"
        val jsValue = String.format(replacingFormat, escapedLink, baseUrlWithoutHttpOrTrailingSlash)
        // evaluateJavascript is asynchronous, so the result comes back through the callback, not
        // to this method's caller.
        webView?.evaluateJavascript(jsValue, TypedValueCallback(this, 10))
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The id picks the list: 1 for apps, 2 for links; any other id does nothing.
        when (id) {
            1L -> {
                // A null live-data value leaves apps null, so the click is ignored.
                val apps = viewModel.appsResult.value as ArrayList<ListOfApp2>?
                apps?.get(position)?.let {
                    val fixURLPrefix = AppUtils.ensureHttpsScheme(it.url)
                    // A null or blank URL returns before anything is logged or opened.
                    if (fixURLPrefix.isNullOrBlank()) {
                        return
                    }
                    // Analytics are logged only if openLink did not throw; any exception shows the
                    // error dialog instead.
                    try {
                        openLink(fixURLPrefix)
                        AnalyticsLogger.logLaunchpad("app", it.name)
                    } catch (ignored: Exception) {
                        FeedDialogHelper.getInstance().showErrorMessageDialog(activity, getString(R.string.link_unable_to_open))
                    }
                }
            }
            // Same flow as the apps branch, using the links result and the "link" analytics label.
            2L -> {
                val links: ArrayList<ListOfLink>? = viewModel.linksResult.value as ArrayList<ListOfLink>?
                links?.get(position)?.let {
                    val fixURLPrefix = AppUtils.ensureHttpsScheme(it.url)
                    if (fixURLPrefix.isNullOrBlank()) {
                        return
                    }
                    try {
                        openLink(fixURLPrefix)
                        AnalyticsLogger.logLaunchpad("link", it.name)
                    } catch (ignored: Exception) {
                        FeedDialogHelper.getInstance().showErrorMessageDialog(activity, getString(R.string.link_unable_to_open))
                    }
                }
            }
        }
    }
}
