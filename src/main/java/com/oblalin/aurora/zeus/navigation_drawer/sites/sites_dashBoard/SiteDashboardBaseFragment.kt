/*
 * Builds a tabbed dashboard for one site from the fragment's arguments: the site id, title, a
 * start tab index ("landto") and a site serialized as JSON ("siteObjectOld"). onCreateView
 * inflates the layout, tints the toolbar, progress bar and tab indicator with the brand color,
 * then fills a ViewPagerAdapter with dashboard, feed, about, content and files tabs, chosen by the
 * parsed site and by app-wide feature flags. The start tab is reached through selectTab or
 * selectFallbackTab, and both pass the final page index to openTabScreen, which logs one analytics
 * event per index. Site id, title and header view sit in companion statics shared with other
 * screens. onDestroyView tears down the pager, clears those statics and drops the event bus
 * subscription made at the end of onCreateView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent
import com.oblalin.aurora.zeus.home.fragment.HomeFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.zeus.views.ViewPagerAdapter
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

import app.sites.listeners.SitePageChangeListener
import app.sites.listeners.SiteRefreshListener

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import reporting.CrashReporter
import base.AppContext
import app.net.AppPreferences
import storage.SharedPreferenceUtils

import app.util2.FeedType2

import app.analytics4.SiteEvent
import app.analytics4.SiteEventFilter
import app.analytics4.AnalyticsLogger
import logging.LogUtils as AnalyticsHelper
import analytics2.AnalyticsEvent

import handlers.ErrorHandler
import json.JsonParser
import app.events.bus.NotificationEventBus

import org.json.JSONObject

/**
 * The host activity must be a NavigationDrawerActivity, because onPause and onResume cast to it,
 * and it must implement StatusBarColorChangeOnAppConfigEvent; otherwise those casts throw
 * ClassCastException.
 */
class SiteDashboardBaseFragment : BaseFragment() {

    /**
     * These values are static, so every instance shares them: opening a second dashboard
     * overwrites them, and destroying any instance sets siteId and headerTextView to null for all
     * readers.
     */
    companion object {
        @JvmField
        var siteId: String? = null
        @JvmField
        var siteTitle: String? = ""
        @JvmField
        var headerTextView: TextView? = null

        // The dashboard's site id and title under the names the site screens read them by.
        @JvmStatic
        var siteid_atDashboard: String?
            get() = siteId
            set(value) {
                siteId = value
            }

        @JvmStatic
        var titlehere: String?
            get() = siteTitle
            set(value) {
                siteTitle = value
            }

        const val TAG = "SiteDashboardBaseFragment"
    }

    var progressBar: ProgressBar? = null
    var rootView: WeakReference<View>? = null
    /**
     * Index of the tab to open first, kept as text and parsed with toInt, so a non-empty value
     * that is not a number throws NumberFormatException.
     */
    var landTo: String? = null
    var toolbar: Toolbar? = null
    var swipeRefreshLayout : PullRefreshLayout? = null
    var viewPagerAdapter: ViewPagerAdapter? = null
    var tabLayout: CustomTabLayout? = null
    var viewPager: ViewPagerCustomDuration? = null
    var statusBarColorListener: StatusBarColorChangeOnAppConfigEvent? = null
    /**
     * Site decoded from the "siteObjectOld" argument; when it stays null the fixed tab set built
     * in the else branch is used instead.
     */
    var site: Latest? = null
    /**
     * Holds the event bus subscription; onDestroyView only clears it, so the same container can
     * take a new subscription when the view is created again.
     */
    val compositeDisposable = CompositeDisposable()


    /**
     * siteId must be set before any tab is built, because addDashboardTab and the feed tab read
     * it. The title is replaced only when the argument is present, so otherwise the earlier static
     * title stays.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        siteId = arguments?.getString("contentId")

        if (activity != null) {
            // Throws ClassCastException if the activity does not implement the interface.
            statusBarColorListener = activity as StatusBarColorChangeOnAppConfigEvent
        }
        AppPreferences.getInstance()
        AppPreferences.getInstance()
        SharedPreferenceUtils.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "Changedyesno", false)
        landTo = arguments?.getString("landto")
        if (arguments?.getString("title") != null) {
            siteTitle = arguments?.getString("title")
        }

        // Inflated without a parent, so layout_* attributes on the layout's root are ignored.
        val inflatedView = inflater.inflate(R.layout.activity_site_dashboard, null)
        rootView = WeakReference(inflatedView)

        rootView?.get()?.findViewById<View>(R.id.viewseperator)?.visibility = View.GONE

        val dashBoardText:TextView = rootView?.get()?.findViewById(R.id.noresultstextviewText) as TextView
        val dashBoardDesc:TextView = rootView?.get()?.findViewById(R.id.noresultstextview) as TextView

        rootView?.get()?.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)?.visibility = View.GONE

        val refreshImage:ImageView =rootView?.get()?.findViewById(R.id.imageViewRefresh) as ImageView

        swipeRefreshLayout = rootView?.get()?.findViewById(R.id.activity_main_swipe_refresh_layout)

        // Pull-to-refresh stays disabled even though a listener is attached just below.
        swipeRefreshLayout?.isEnabled = false

        swipeRefreshLayout?.setOnRefreshListener(SiteRefreshListener(this))

        toolbar = rootView?.get()?.findViewById(R.id.toolbar)
        toolbar?.setBackgroundColor(AppPreferences.getBrandColor())
        rootView?.get()?.findViewById<View>(R.id.tabsFrame)?.visibility = View.GONE

        val backButton:RelativeLayout = rootView?.get()?.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        headerTextView = rootView?.get()?.findViewById(R.id.textviewHeader)
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }



        // The indeterminate bar shows while the screen has no tabs; the site branch hides it.
        progressBar =rootView?.get()?.findViewById(R.id.progress_bar_top_detail) as ProgressBar
        val tintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBar?.progressTintList = tintList
        progressBar?.backgroundTintList = tintList
        progressBar?.indeterminateTintList = tintList
        progressBar?.isIndeterminate = true

        viewPager = rootView?.get()?.findViewById(R.id.viewpager) as ViewPagerCustomDuration
        viewPager?.setScrollDurationFactor(0.2)
        tabLayout = rootView?.get()?.findViewById(R.id.tabs) as CustomTabLayout

        tabLayout?.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())
        // The pager has no adapter yet; the tabs are filled once an adapter is attached at the end
        // of either branch below.
        tabLayout?.setupWithViewPager(viewPager)

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)


        viewPager?.addOnPageChangeListener(SitePageChangeListener(this))


        // Without a serialized site, no tab is added, the adapter stays empty and only the tab
        // mode and event bus steps below run.
        if (arguments?.getString("siteObjectOld") != null) {
            site = JsonParser().fromJson(Latest::class.java, arguments?.getString("siteObjectOld")) as Latest?
            if(activity!=null && isAdded) {
                progressBar?.visibility = View.GONE
                rootView?.get()?.findViewById<View>(R.id.tabsFrame)?.visibility = View.VISIBLE
                swipeRefreshLayout?.isEnabled = false
                rootView?.get()?.findViewById<View>(R.id.tabsFrame)?.visibility = View.VISIBLE
                rootView?.get()?.findViewById<View>(R.id.viewpager)?.visibility = View.VISIBLE
                headerTextView?.text = arguments?.getString("title")
                if (site != null) {
                    // Temporary limit; it is replaced with the real tab count once the adapter is
                    // attached.
                    viewPager?.offscreenPageLimit = 5

                    // The dashboard tab is added only when the landing page is missing or is
                    // "dashboard". Any other value leaves it out and moves every later tab down
                    // one index.
                    if (site?.getLandingPage() != null) {
                        if (site?.getLandingPage() == "dashboard") {
                            addDashboardTab()
                        }
                    } else {
                        addDashboardTab()

                    }

                    if (AppPreferences.isFeedOn()) {
                        // Only siteId is forced non-null here, since the JSON argument was checked
                        // at the top of this block; a null siteId throws.
                        viewPagerAdapter?.addFragment(FeedFragment.newInstance(siteId!!, "", FeedType2.SITE, arguments?.getString("siteObjectOld")!!, "", siteId!!), resources.getString(R.string.sitedetail_feed))
                    }

                    viewPagerAdapter?.addFragment(SitesDashBoardAboutFragment(), resources.getString(R.string.sitedetail_about))



                    // && binds tighter than ||, so the content tab appears when at least one
                    // feature is on both app-wide and for this site. A null result from any hasX()
                    // throws on !!.
                    if (AppPreferences.isPageOn() && site?.hasPages()!! || AppPreferences.isEventOn() && site?.hasEvents()!! || AppPreferences.isAlbumOn()  && site?.hasAlbums()!!) {

                        val contentArguments = Bundle()
                        // The three flags tell the content fragment which sections to show.
                        contentArguments.putBoolean("hasPages", site?.hasPages()!!)
                        contentArguments.putBoolean("hasEvents", site?.hasEvents()!!)
                        contentArguments.putBoolean("hasAlbums", site?.hasAlbums()!!)
                        val siteDashboardContentFragment = SiteDashboardContentFragment()
                        siteDashboardContentFragment.arguments = contentArguments
                        viewPagerAdapter?.addFragment(siteDashboardContentFragment, resources.getString(R.string.common_content))
                    }

                    // Files is always the last tab, so with all tabs present the order is
                    // dashboard, feed, about, content, files.
                    viewPagerAdapter?.addFragment(SiteDashboardFileFragment(), resources.getString(R.string.common_files))


                    viewPager?.adapter = viewPagerAdapter
                    // A limit equal to the count keeps every tab fragment alive while the user
                    // swipes.
                    viewPager?.offscreenPageLimit = viewPagerAdapter!!.count
                    // Always records page 0's title as the visited section, whatever tab landTo
                    // opens afterwards.
                    trackSectionVisited(AnalyticsEvent.siteSectionVisited, siteTitle, viewPagerAdapter?.getPageTitle(0).toString())


                    if (landTo != null) {
                        // The index must be non-empty and no larger than the tab count.
                        if (!landTo.equals("", ignoreCase = true) && viewPagerAdapter!!.count >= (landTo!!.toInt())) {
                            when {
                                // With four tabs or fewer, only indexes 0 to 3 move the pager;
                                // with more, 4 is also accepted. Values past those do nothing. For
                                // example, landTo 2 opens page 2 with the feed on and page 1 with
                                // the feed off.
                                viewPagerAdapter!!.count <= ("4").toInt() -> {
                                    when (landTo!!.toInt()) {
                                        0 -> {
                                            selectTab(0)
                                        }
                                        1 -> {
                                            selectTab(1)
                                        }
                                        2 -> {
                                            selectTab(2)
                                        }
                                        3 -> {
                                            selectTab(3)
                                        }
                                    }
                                }
                                else -> {
                                    when (landTo?.toInt()) {
                                        0 -> {
                                            selectTab(0)
                                        }
                                        1 -> {
                                            selectTab(1)
                                        }
                                        2 -> {
                                            selectTab(2)
                                        }
                                        3 -> {
                                            selectTab(3)
                                        }
                                        4 -> {
                                            selectTab(4)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {

                    // This fallback runs when the JSON parsed to null. It builds dashboard, about,
                    // optional content and files tabs without a feed tab, and the offscreen limit
                    // stays 5.
                    viewPager?.offscreenPageLimit = 5

                    // This replaces the adapter created earlier; the tab layout picks it up when
                    // it is attached at the end of this branch.
                    viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
                    val homeFragment = HomeFragment()
                    val bundle = Bundle()
                    bundle.putString("siteId", siteId?.toString())
                    homeFragment.arguments = bundle
                    viewPagerAdapter?.addFragment(homeFragment, resources.getString(R.string.sitedetail_dashboard))
                    viewPagerAdapter?.addFragment(SitesDashBoardAboutFragment(), resources.getString(R.string.sitedetail_about))

                    // Here the content tab depends only on the app-wide flags, and it gets no
                    // hasPages, hasEvents or hasAlbums arguments.
                    if ((AppPreferences.isPageOn() || AppPreferences.isEventOn() || AppPreferences.isAlbumOn() )) {

                        viewPagerAdapter?.addFragment(SiteDashboardContentFragment(), resources.getString(R.string.common_content))
                    }
                    viewPagerAdapter?.addFragment(SiteDashboardFileFragment(), resources.getString(R.string.common_files))
                    viewPager?.adapter = viewPagerAdapter



                    when {
                        landTo != null -> {
                            if (!landTo.equals("", ignoreCase = true) && viewPagerAdapter!!.count >= landTo!!.toInt()) {
                                // In this branch landTo is shifted by one before it reaches
                                // selectFallbackTab, which takes it off again as this tab set has
                                // no feed. For example, landTo 2 selects page 2. Value 0 only logs
                                // the dashboard event without moving the pager. Value 5 selects
                                // page 1 and only does so when the feed is on.
                                when (landTo!!.toInt()) {
                                    0 -> {
                                        openTabScreen(0)
                                    }
                                    1 -> {
                                        selectFallbackTab(2)
                                    }
                                    2 -> {
                                        selectFallbackTab(3)
                                    }
                                    3 -> {
                                        selectFallbackTab(4)
                                    }
                                    4 -> {
                                        selectFallbackTab(5)
                                    }
                                    5 -> {
                                        if (AppPreferences.isFeedOn()) {
                                            viewPager?.currentItem = 1
                                            openTabScreen(1)
                                        }
                                    }
                                }
                            }
                        }
                    }



                }

            }

            // The separator is shown whenever a site argument was given, even if the tab-building
            // block was skipped because the fragment was not added.
            rootView?.get()?.findViewById<View>(R.id.viewseperator)?.visibility = View.VISIBLE
        }

        // Five or more tabs scroll, while fewer share the width. For example, dashboard, feed,
        // about, content and files make 5, so the layout scrolls. The adapter is never null here
        // because it was created above.
        if (viewPagerAdapter?.count!! >= 5) {
            tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        }else{
            tabLayout?.tabMode  = TabLayout.MODE_FIXED


            // The first child of the TabLayout is the strip holding the tab views; the first tab
            // view's padding is zeroed, and ?. handles an empty strip.
            val firstTab: LinearLayout = tabLayout?.getChildAt(0) as LinearLayout
            firstTab.getChildAt(0)?.setPadding(0,0,0,0)

        }

        // The subscription lasts until onDestroyView clears the disposable container.
        val disposable = NotificationEventBus.getInstance().updates.subscribe(ErrorHandler(this, 21))
        compositeDisposable.add(disposable)

        return inflatedView
    }

    /**
     * Nothing is written to the bundle; a recreated screen is rebuilt from its arguments alone.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Clearing the adapter's lists and notifying makes the pager let go of the tab fragments
     * before the pager and its adapter are dropped. The shared statics are reset here as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (viewPagerAdapter != null) {
            viewPagerAdapter?.fragmentList?.clear()
            viewPagerAdapter?.fragmentTitleList?.clear()
            viewPagerAdapter?.notifyDataSetChanged()
            viewPagerAdapter = null
        }
        siteId = null
        if (headerTextView != null) {
            headerTextView = null
        }
        // Sets AppPreferences' shared instance field to null.
        AppPreferences.instance = null
        if (rootView != null) {
            rootView?.get()?.removeCallbacks(null)
            rootView = null
        }
        if (tabLayout != null) {
            tabLayout?.clearOnTabSelectedListeners()
            tabLayout = null
        }
        if (viewPager != null) {
            viewPager?.removeAllViews()
            viewPager?.adapter = null
            viewPager = null
        }


        // Disposes the event bus subscription so ErrorHandler no longer holds this fragment.
        compositeDisposable.clear()
    }

    /**
     * The host is told before super runs; the cast requires a NavigationDrawerActivity.
     */
    override fun onPause() {
        (activity as NavigationDrawerActivity).onFragmentPaused()
        super.onPause()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity).onFragmentResumed()
        super.onResume()
    }

    /**
     * Subtracts one to undo the shift added in the fallback branch, because that tab set has no
     * feed tab. For example, 3 opens page 2 and logs the event for index 2.
     */
    private fun selectFallbackTab(position: Int) {
        viewPager?.currentItem = position - 1
        openTabScreen(position - 1)
    }

    /**
     * Adds the tab at the current end of the adapter, so it becomes page 0 only when called before
     * any other tab is added.
     */
    fun addDashboardTab() {
        val homeFragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("siteId", siteId?.toString())
        homeFragment.arguments = bundle
        viewPagerAdapter?.addFragment(homeFragment, resources.getString(R.string.sitedetail_dashboard))
    }

    /**
     * landTo counts positions as if the feed tab were present. With the feed off every index drops
     * by one, so landTo 0 gives -1, and openTabScreen(-1) logs nothing.
     */
    fun selectTab(position: Int) {
        if (AppPreferences.isFeedOn()) {
            viewPager?.currentItem = position
            openTabScreen(position)
        } else {
            viewPager?.currentItem = position - 1
            openTabScreen(position - 1)

        }
    }

    /**
     * Maps a page index to one fixed event, assuming the layout dashboard, feed, about and so on.
     * The event does not change with the tabs actually built, and indexes outside 0 to 5 log
     * nothing.
     */
    fun openTabScreen(position: Int) {
        when (position) {
            0 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.Site_Dashoard.toString(), null)

            }
            1 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.SITE_FEEDVIEW.toString(), "Home_BaseActivity")

            }
            2 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.Site_About.toString(), null)

            }
            3 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.Site_Pages.toString(), null)

            }
            4 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEventFilter.SiteEvent_ThisWeek.toString(), null)
            }
            5 -> {
                AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.Site_Album.toString(), null)
            }
        }
    }

    /**
     * org.json drops a key whose value is null, so a null site name or section is left out. If
     * building the JSON fails, the error is reported and the event is still logged with whatever
     * attributes were set.
     */
    fun trackSectionVisited(analyticsEvent: AnalyticsEvent, siteName: String?, section: String?) {
        val attributesObject = JSONObject()
        try {
            attributesObject.put("site_name", siteName)
            attributesObject.put("section_visited", section)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
        AnalyticsHelper.logEvent(analyticsEvent, attributesObject)
    }

}
