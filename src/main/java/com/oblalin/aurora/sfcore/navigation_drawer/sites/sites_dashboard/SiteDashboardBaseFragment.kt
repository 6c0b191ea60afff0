/*
 * Builds a site's dashboard screen, with tabs in a view pager and the site's home tiles.
 * onCreateView inflates the layout, wires the toolbar, tabs, pager and pull-to-refresh, starts the
 * site request collector and asks both view models for data. bindSiteDetails takes the fragment,
 * parses the site JSON stored in its arguments under "siteObjectOld", fills the pager adapter with
 * tabs chosen from app preferences and site flags, selects the tab named by "siteLinkName" and
 * subscribes to the event bus. Tile data from the home view model reaches the activity's tile
 * updater through drawCarouselAndPopularContent, or during binding if the tiles arrived first. The
 * companion object's title view, site title and content id are shared by all instances, so each
 * new dashboard view overwrites them.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard

import analytics.AnalyticsTracker
import app.analytics.SiteEventFilter
import app.analytics.SiteScreen
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import base.AppContext
import app.clicks.ClickDispatcher
import app.sites.dashboard.SiteRequestCollector
import com.simpplr.cb.arcfield.R
import com.simpplr.cb.arcfield.R.id as ViewIds
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent
import com.oblalin.aurora.sfcore.home.fragment.HomeBaseFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import model.content.ContentListResponse
import coroutines.CoroutineLauncher
import app.network2.EventBus
import utils.AppUtils
import app.home2.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import json.JsonParser
import app.album.listeners.NavigationClickListener
import app.util.NavigationTab
import org.json.JSONObject
import app.ui.listeners.PageChangeListener
import app.core.state.AppPreferences
import app.util.ErrorReporter
import retrofit2.a_2
import scopes.LifecycleScopes
import site.SiteDetail
import app.site.SiteViewModel
import analytics2.AnalyticsEvent
import eventtracking.EventTracker
import app.album.viewmodel.RepositoryViewModelFactory

/**
 * Fragment whose tabs are built later by the static bindSiteDetails; onCreateView must have run
 * first so the pager, adapter and view reference it uses exist.
 */
class SiteDashboardBaseFragment : BaseFragment() {

    /**
     * Created in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var siteRequestViewModel: SiteViewModel
    /**
     * Brand-tinted and indeterminate from onCreateView; bindSiteDetails hides it once the tabs are
     * shown.
     */
    @JvmField var progressBar: ProgressBar? = null
    /**
     * Weak reference to the inflated root. Every view lookup goes through it, so lookups yield
     * null once the view is collected or after onDestroyView sets this to null.
     */
    var viewRef: WeakReference<View>? = null
    var toolbar: Toolbar? = null
    var noDataLayout: RelativeLayout? = null
    var pullRefreshLayout: PullRefreshLayout? = null
    /**
     * Created in onCreateView, filled by bindSiteDetails, then cleared and set to null in
     * onDestroyView. The branch for a response without a result replaces it with a fresh adapter.
     */
    @JvmField var pagerAdapter: ViewPagerAdapter? = null
    var tabLayout: CustomTabLayout? = null
    @JvmField var viewPager: ViewPagerCustomDuration? = null
    /**
     * Widened to match the parent when the site's landing page is "dashboard".
     */
    @JvmField var mainLayout: RelativeLayout? = null
    var statusBarListener: StatusBarColorChangeOnAppConfigEvent? = null
    /**
     * Taken from the "title" argument and passed to the questions tab as "sitename".
     */
    var siteName: String? = null
    /** Whether the site shown is a broadcast site; set when its details are bound. */
    var isSiteBroadcast = false
    /**
     * Set only in the result branch of bindSiteDetails, and only when the app type, the QnA
     * preference and the site flag all allow questions.
     */
    private var questionAnswerEnabled: Boolean = false
    /**
     * Fixed tab positions that trackTabSelected maps to screen names; they do not follow the tabs
     * the adapter actually holds. For example, tab 2 is always tracked as the About screen.
     * albumsTabIndex (5) also serves as the first offscreen page limit.
     */
    private val feedTabIndex = 1
    private val aboutTabIndex = 2
    private val pagesTabIndex = 3
    private val eventsTabIndex = 4
    private val albumsTabIndex = 5

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getSiteViewModel() below. The lazy delegate builds the view model on first access.
     */
    @get:JvmName("lazySiteViewModel")
    val siteViewModel by lazy(::provideViewModel)
    /**
     * Holds the event bus subscriptions added by bindSiteDetails; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    companion object {
        // One view shared by every instance, assigned in each onCreateView; reading it before any
        // view has been created throws.
        lateinit var titleTextView: TextView
        // Overwritten only when the "title" argument is present, so otherwise it keeps the
        // previous dashboard's title. Sent as "site_name" with the section-visited event.
        @JvmField var siteTitle = ""
        // Assigned in onCreateView through a string template, so a missing "contentId" argument
        // becomes the text "null".
        lateinit var contentId: String
        /** The site id of the most recently created dashboard; newInstance passes it as both "contentId" and "siteId". */
        val siteid_atDashboard: String
            get() = contentId
        // The same id is stored as both "contentId" and "siteId". contentDetail is the site JSON
        // that bindSiteDetails parses; siteLinkName picks the tab opened first; landTo is stored
        // but only read and discarded in onCreateView.
        fun newInstance(contentDetail: String?, contentId: String?, title: String?, landTo: String?, siteLinkName: String?): SiteDashboardBaseFragment {
            val sitesDashBoardFragment = SiteDashboardBaseFragment()
            val bundle = Bundle()
            bundle.putString("contentId", contentId)
            bundle.putString("siteId", contentId)
            bundle.putString("siteObjectOld", contentDetail)
            bundle.putString("landto", landTo)
            bundle.putString("title", title)
            bundle.putString("siteLinkName", siteLinkName)
            sitesDashBoardFragment.arguments = bundle
            return sitesDashBoardFragment
        }

        // Marks the carousel loaded and hides the skeleton even when no site JSON was passed;
        // everything else needs "siteObjectOld". requireArguments throws if the fragment has no
        // arguments.
        fun bindSiteDetails(siteDashboardBaseFragment: SiteDashboardBaseFragment) {
            siteDashboardBaseFragment.getSiteViewModel().isCarousalLoaded = true
            val skeletonFrame: View? = siteDashboardBaseFragment.viewRef?.get()?.findViewById(ViewIds.siteSkeleton)
            skeletonFrame?.visibility = View.GONE

            if (siteDashboardBaseFragment.requireArguments().getString("siteObjectOld") != null) {
                // The non-null assertion throws if the parser returns null for this JSON.
                val siteDetailHeaderResponse =
                    JsonParser().fromJson(
                        ContentListResponse::class.java,
                        siteDashboardBaseFragment.requireArguments().getString("siteObjectOld")
                    )!!

                // Views are touched only while the fragment is attached. The divider, tab count
                // and bus subscription further down still run when it is not.
                if (siteDashboardBaseFragment.activity != null && siteDashboardBaseFragment.isAdded) {
                    siteDashboardBaseFragment.progressBar?.visibility = View.GONE
                    siteDashboardBaseFragment.viewRef?.get()?.findViewById<View>(ViewIds.tabsFrame)?.visibility =
                        View.VISIBLE

                    siteDashboardBaseFragment.pullRefreshLayout?.isEnabled = false
                    siteDashboardBaseFragment.viewRef?.get()?.findViewById<View>(ViewIds.tabsFrame)?.visibility =
                        View.VISIBLE
                    siteDashboardBaseFragment.viewRef?.get()?.findViewById<View>(ViewIds.viewpager)?.visibility =
                        View.VISIBLE
                    siteDashboardBaseFragment.viewRef?.get()?.findViewById<TextView>(ViewIds.textviewHeader)?.text =
                        siteDashboardBaseFragment.requireArguments().getString("title")

                    // With a result, tabs follow both the site's flags and the preferences;
                    // without one, the else branch builds a default set from preferences alone.
                    if (siteDetailHeaderResponse.result != null) {
                        // Provisional limit of 5; it is replaced by the real tab count once the
                        // adapter is assigned.
                        siteDashboardBaseFragment.viewPager?.offscreenPageLimit =
                            siteDashboardBaseFragment.albumsTabIndex
                        val siteDetail = siteDetailHeaderResponse.result.siteDetail
                        // Read by the feed tab, which limits posting on broadcast sites.
                        siteDashboardBaseFragment.isSiteBroadcast = siteDetail.isBroadcast
                        // A null landing page or "dashboard" adds the dashboard tab; any other
                        // value adds none, so feed (or About, when feed is off) becomes tab 0. For
                        // example, landing page "feed" with feed on gives tabs feed, About, and so
                        // on.
                        if (siteDetail.landingPage != null) {
                            if (true == siteDetail.landingPage.equals("dashboard")) {
                                siteDashboardBaseFragment.mainLayout?.layoutParams?.width =
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                siteDashboardBaseFragment.viewPager?.layoutParams?.width =
                                    ViewGroup.LayoutParams.MATCH_PARENT

                                // createHomeFragment may register this home fragment as the
                                // activity's tile updater.
                                siteDashboardBaseFragment.pagerAdapter?.addFragment(
                                    siteDashboardBaseFragment.createHomeFragment(siteDetail.siteId ?: a_2.w(), siteDetail),
                                    siteDashboardBaseFragment.resources.getString(R.string.sitedetail_dashboard)
                                )
                            }
                        } else {
                            siteDashboardBaseFragment.pagerAdapter?.addFragment(
                                siteDashboardBaseFragment.createHomeFragment(siteDetail.siteId ?: a_2.w(), siteDetail),
                                siteDashboardBaseFragment.resources.getString(R.string.sitedetail_dashboard)
                            )
                        }

                        // The feed tab receives chatterGroupId in both of its first two slots,
                        // plus the raw site JSON.
                        if (AppPreferences.isFeedOn()) {
                            siteDashboardBaseFragment.pagerAdapter?.addFragment(
                                FeedFragment.newInstance(
                                    siteDetail.chatterGroupId,
                                    siteDetail.chatterGroupId,
                                    NavigationTab.SITE,
                                    siteDashboardBaseFragment.requireArguments().getString("siteObjectOld"),
                                    "",
                                    siteDetail.siteId
                                ),
                                siteDashboardBaseFragment.resources.getString(R.string.sitedetail_feed)
                            )
                        }
                        // About is added in every result case.
                        siteDashboardBaseFragment.pagerAdapter?.addFragment(
                            SitesDashBoardAboutFragment(),
                            siteDashboardBaseFragment.resources.getString(R.string.sitedetail_about)
                        )

                        // A feature counts only if it is on in the preferences and present on the
                        // site. For example, pages on but hasPages false, with events and albums
                        // off, gives no content tab.
                        val isPageOn = AppPreferences.isPageOn() && siteDetail.hasPages
                        val isEventsOn = AppPreferences.isEventOn() && siteDetail.hasEvents
                        val isAlbumsOn = AppPreferences.isAlbumOn() && siteDetail.hasAlbums
                        if (isPageOn || isEventsOn || isAlbumsOn) {
                            // The content tab gets the raw site flags, not the combined values
                            // above.
                            val bundle = Bundle()
                            bundle.putBoolean("hasPages", siteDetail.hasPages)
                            bundle.putBoolean("hasEvents", siteDetail.hasEvents)
                            bundle.putBoolean("hasAlbums", siteDetail.hasAlbums)
                            val siteDashboardContentFragment = SiteDashboardContentFragment()
                            siteDashboardContentFragment.arguments = bundle

                            siteDashboardBaseFragment.pagerAdapter?.addFragment(
                                siteDashboardContentFragment,
                                siteDashboardBaseFragment.resources.getString(R.string.common_content)
                            )
                        }

                        val siteAnswerEnable = siteDetail.isQuestionAnswerEnabled
                        val qnaEnabled = AppPreferences.isQnAEnabled()
                        // The questions tab needs all three: app type 1, the QnA preference and
                        // the site's own flag.
                        if (1 == AppContext.instance.appType && qnaEnabled && siteAnswerEnable) {
                            siteDashboardBaseFragment.questionAnswerEnabled =
                                siteDetail.isQuestionAnswerEnabled
                            val bundle = Bundle()
                            bundle.putString("comingfrom", "site_dashboard")
                            // the site's own id (a_2.w() reads a stored site id that nothing writes, so the list asked for every site's questions)
                            bundle.putString("siteId", siteDetail.siteId ?: a_2.w())
                            bundle.putString("sitename", siteDashboardBaseFragment.siteName)
                            bundle.putBoolean("isPrivateSite", siteDetail.isPrivate)

                            // The site bundle is nested under "data", and the outer bundle carries
                            // "coming_form".
                            siteDashboardBaseFragment.pagerAdapter?.let {
                                val questionListFragment = QuestionListFragment()
                                val b = Bundle()
                                b.putString("coming_form", "site_dashboard")
                                b.putBundle("data", bundle)
                                questionListFragment.arguments = b
                                it.addFragment(
                                    questionListFragment,
                                    siteDashboardBaseFragment.getString(R.string.navigation_questions)
                                )
                            }
                        }

                        // Unlike the other feature tabs, Files depends only on the preference and
                        // not on a site flag.
                        if (AppPreferences.isFileOn()) {
                            siteDashboardBaseFragment.pagerAdapter?.addFragment(
                                SiteDashboardFileFragment(),
                                siteDashboardBaseFragment.resources.getString(R.string.common_files)
                            )
                        }
                        // The adapter is assigned only after every tab is added; pager order is
                        // add order: dashboard, feed, About, content, questions, files.
                        siteDashboardBaseFragment.viewPager?.adapter =
                            siteDashboardBaseFragment.pagerAdapter

                        siteDashboardBaseFragment.pagerAdapter?.let {
                            // The limit equals the tab count, so every tab stays created. For
                            // example, 6 tabs give a limit of 6.
                            val totalCount = it.count
                            siteDashboardBaseFragment.viewPager?.offscreenPageLimit =
                                totalCount
                        }
                        // If the tiles arrived before binding, they are pushed now to the updater
                        // that createHomeFragment has just registered.
                        if (siteDashboardBaseFragment.getSiteViewModel().isTilesLoaded) {
                            (siteDashboardBaseFragment.activity as SiteDetailBase_Activity?)?.siteTilesUpdater
                                ?.updateSiteTileData(
                                    siteDashboardBaseFragment.getSiteViewModel()
                                        .models
                                )
                        }
                        // Reports tab 0 as the visited section; with a null adapter the section
                        // name becomes the text "null".
                        siteDashboardBaseFragment.trackSectionVisited(
                            AnalyticsEvent.siteSectionVisited,
                            siteTitle, siteDashboardBaseFragment.pagerAdapter?.getPageTitle(0).toString()
                        )

                        // Maps siteLinkName to a pager index by looking up the tab's title. The
                        // result is -1 when there are no arguments, the name is unmatched, its
                        // feature is off or the adapter is null. Matching is case-sensitive:
                        // "Questions" and "Events" are capitalised, the others are lower case. For
                        // example, "files" with tabs dashboard, feed, About, Files gives 3.
                        val currentPageIndex: Int = if (siteDashboardBaseFragment.arguments != null) {
                            if (siteDashboardBaseFragment.requireArguments()
                                    .getString("siteLinkName") != null
                            ) {
                                when (siteDashboardBaseFragment.requireArguments()
                                    .getString("siteLinkName")) {
                                    "feed" -> if (AppPreferences.isFeedOn()) siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                        siteDashboardBaseFragment.getString(R.string.sitedetail_feed)
                                    ) ?: -1 else -1

                                    "dashboard" -> siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                        siteDashboardBaseFragment.getString(R.string.sitedetail_dashboard)
                                    ) ?: -1

                                    "about" -> siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                        siteDashboardBaseFragment.getString(R.string.sitedetail_about)
                                    ) ?: -1

                                    "Questions" -> if (AppPreferences.isQnAEnabled()) siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                        siteDashboardBaseFragment.getString(R.string.navigation_questions)
                                    ) ?: -1 else -1

                                    "file", "files" -> if (AppPreferences.isFileOn()) siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                        siteDashboardBaseFragment.getString(R.string.common_files)
                                    ) ?: -1 else -1

                                    "content", "pages", "Events", "Albums" -> if (AppPreferences.isPageOn() && siteDetail.hasPages || AppPreferences.isEventOn() && siteDetail.hasEvents || AppPreferences.isAlbumOn() && siteDetail.hasAlbums) {
                                        siteDashboardBaseFragment.pagerAdapter?.indexOfTitle(
                                            siteDashboardBaseFragment.getString(R.string.common_content)
                                        ) ?: -1
                                    } else {
                                        -1
                                    }

                                    else -> -1
                                }
                            } else -1
                        } else -1

                        // The looked-up index is the pager position whether or not feed is on.
                        // With feed off the tracked tab is one more, as in PageChangeListener.
                        if (currentPageIndex != -1) {
                            if (AppPreferences.isFeedOn()) {
                                siteDashboardBaseFragment.viewPager?.currentItem =
                                    currentPageIndex
                                siteDashboardBaseFragment.trackTabSelected(currentPageIndex)
                            } else {
                                siteDashboardBaseFragment.viewPager?.currentItem =
                                    currentPageIndex

                                siteDashboardBaseFragment.trackTabSelected(currentPageIndex + 1)
                            }
                        }
                    } else {
                        // Default tab set without site data: the dashboard uses the shared
                        // contentId, and no tab is preselected or tracked.
                        siteDashboardBaseFragment.viewPager?.offscreenPageLimit =
                            siteDashboardBaseFragment.albumsTabIndex

                        val viewPager = siteDashboardBaseFragment.viewPager
                        // A fresh adapter, so this branch's tabs start at index 0 whatever the
                        // adapter from onCreateView held.
                        siteDashboardBaseFragment.pagerAdapter =
                            ViewPagerAdapter(siteDashboardBaseFragment.childFragmentManager)

                        // siteid_atDashboard is the contentId of the most recently created
                        // dashboard view, not necessarily this fragment's.
                        siteDashboardBaseFragment.pagerAdapter!!.addFragment(
                            siteDashboardBaseFragment.createHomeFragment(siteid_atDashboard, null),
                            siteDashboardBaseFragment.resources.getString(R.string.sitedetail_dashboard)
                        )
                        siteDashboardBaseFragment.pagerAdapter!!.addFragment(
                            SitesDashBoardAboutFragment(),
                            siteDashboardBaseFragment.resources.getString(R.string.sitedetail_about)
                        )
                        // Here the content tab depends only on the preferences and gets no site
                        // flag arguments.
                        if (AppPreferences.isPageOn() || AppPreferences.isEventOn() || AppPreferences.isAlbumOn()) {
                            siteDashboardBaseFragment.pagerAdapter!!.addFragment(
                                SiteDashboardContentFragment(),
                                siteDashboardBaseFragment.resources.getString(R.string.common_content)
                            )
                        }
                        // Unlike the result branch, the app type and the site flag are not
                        // checked, and the site is marked as not private.
                        if (AppPreferences.isQnAEnabled()) {
                            val bundle = Bundle()
                            bundle.putString("comingfrom", "site_dashboard")
                            bundle.putString("siteId", siteid_atDashboard)
                            bundle.putString("sitename", siteDashboardBaseFragment.siteName)
                            bundle.putBoolean("isPrivateSite", false)
                            siteDashboardBaseFragment.pagerAdapter?.let {
                                val questionListFragment = QuestionListFragment()
                                val b = Bundle()
                                b.putString("coming_form", "site_dashboard")
                                b.putBundle("data", bundle)
                                questionListFragment.arguments = b
                                it.addFragment(
                                    questionListFragment,
                                    siteDashboardBaseFragment.getString(R.string.navigation_questions)
                                )
                            }

                        }
                        if (AppPreferences.isFileOn()) {
                            siteDashboardBaseFragment.pagerAdapter!!.addFragment(
                                SiteDashboardFileFragment(),
                                siteDashboardBaseFragment.resources.getString(R.string.common_files)
                            )
                        }
                        // The offscreen limit stays at the provisional 5 here.
                        viewPager?.adapter = siteDashboardBaseFragment.pagerAdapter

                        if (siteDashboardBaseFragment.getSiteViewModel().isTilesLoaded) {
                            (siteDashboardBaseFragment.activity as SiteDetailBase_Activity?)?.siteTilesUpdater
                                ?.updateSiteTileData(
                                    siteDashboardBaseFragment.getSiteViewModel()
                                        .models
                                )
                        }
                    }
                }

                // Shows the divider that onCreateView hid; this runs whether or not the fragment
                // was attached above.
                siteDashboardBaseFragment.viewRef?.get()
                    ?.findViewById<View>(ViewIds.viewseperator)?.visibility = View.VISIBLE

                // Passes the adapter's page count and the layout's current tab count to the custom
                // tab layout.
                siteDashboardBaseFragment.tabLayout?.let {
                    val tabCount = it.tabCount
                    siteDashboardBaseFragment.pagerAdapter?.let {
                        val totalCount = it.count
                        siteDashboardBaseFragment.tabLayout
                            ?.setTabLayoutWithTabCount(
                                totalCount,
                                tabCount
                            )
                    }
                }
                // Each bind call adds one more subscriber; all of them remain until onDestroyView
                // clears the disposables.
                val subscribe = EventBus.getInstance()
                    .subject.subscribe(Consumer {
                        // Only an "AccessRevoked" event of that type acts, by showing the
                        // activity's dialog; every other event is ignored.
                        if (it is SmcInternalEvent) {

                            when (it.eventType) {
                                "AccessRevoked" -> {
                                    (siteDashboardBaseFragment.activity as NavigationDrawerActivity?)?.accessRevokedDialog(
                                        "${SessionContext.contentState.surveyObject}")?.show()
                                }
                                else -> {
                                }
                            }
                        }
                    })
                // Cleared in onDestroyView. Clearing keeps the CompositeDisposable usable, so a
                // rebound view gets a live subscription.
                siteDashboardBaseFragment.disposables.add(subscribe)
            }
        }
    }

    /**
     * The view model is scoped to this fragment and built with the "homeNewRepo" repository key.
     */
    private fun provideViewModel(): HomeViewModel = ViewModelProvider(this, RepositoryViewModelFactory("homeNewRepo", 0))[HomeViewModel::class.java]

    fun getSiteViewModel(): HomeViewModel = siteViewModel

    /**
     * The site's home data arrived: the tiles count as loaded (so tabs built afterwards push them
     * too) and the view model's models go to the tile updater registered by createHomeFragment.
     */
    private fun drawCarouselAndPopularContent(data: Any?) {
        getSiteViewModel().isTilesLoaded = true
        (activity as SiteDetailBase_Activity?)?.siteTilesUpdater?.updateSiteTileData(getSiteViewModel().models)
    }



    /**
     * The "isMobileTileEnabled" flag (default false) chooses between the two home fragments; only
     * the HomeNewFragment path registers the activity's tile updater.
     */
    fun createHomeFragment(siteId: String?, siteDetail: SiteDetail?): HomeBaseFragment {
        var fragment: HomeBaseFragment? = null
        if (AppContext.instance.getSharedPreferences(
                "NextPageTokenPopular",
                Context.MODE_PRIVATE
            )
                .getBoolean("isMobileTileEnabled", false)
        ) {
            // Receives the site id, the site detail as JSON when given, and a serialised null as
            // its tile data.
            fragment = HomeNewFragment()
            val bundle = Bundle()
            bundle.putString("siteId", siteId)
            if (siteDetail != null) {
                val siteDetailJson = JsonParser().toJson(siteDetail)
                bundle.putString("site_result_data", siteDetailJson)
            }
            bundle.putString("site_tile_result_data", JsonParser().toJson(null))

            fragment.setArguments(bundle)
            (activity as SiteDetailBase_Activity?)?.siteTilesUpdater = fragment
        } else {
            // The string template turns a null siteId into the text "null".
            fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("siteId", "$siteId")
            fragment.setArguments(bundle)
        }
        return fragment
    }

    /**
     * If filling the properties fails, the failure is reported and the event is still sent with
     * whatever was set. A null event name sends nothing. With org.json, putting a null value
     * leaves that key out.
     */
    fun trackSectionVisited(eventName: AnalyticsEvent?, siteName: String?, sectionName: String?) {
        val properties = JSONObject()
        try {
            properties.put("site_name", siteName)
            properties.put("section_visited", sectionName)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(e)
        }
        if (eventName != null) EventTracker.track(eventName, properties)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Updates the shared id that siteid_atDashboard and the default tab set read.
        contentId = ("${requireArguments().getString("contentId")}")

        if (activity != null) {
            // The cast throws if the activity does not implement that interface.
            statusBarListener = (activity as StatusBarColorChangeOnAppConfigEvent?)
        }
        AppPreferences.getInstance()
        a_2.w()
        AppPreferences.getInstance()
        // Resets "Changedyesno" in the same preferences file whose "isMobileTileEnabled" flag
        // createHomeFragment reads.
        AppUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", Context.MODE_PRIVATE, "Changedyesno", false)
        requireArguments().getString("landto")

        // Kept from the last dashboard when this one has no title.
        if (requireArguments().getString("title") != null) {
            siteTitle = "${requireArguments().getString("title")}"
        }
        // Inflated without a parent, so the root's layout parameters from XML are not applied.
        val inflatedView = inflater.inflate(R.layout.sf_activity_site_dashboard, null)
        viewRef = WeakReference(inflatedView)
        // Hidden until bindSiteDetails shows it.
        viewRef?.get()?.findViewById<View>(ViewIds.viewseperator)?.visibility = View.GONE
        // These casts throw if the view is missing, so the layout must contain every id looked up
        // here.
        val noresultstextviewText = viewRef?.get()
            ?.findViewById<View>(ViewIds.noresultstextviewText) as TextView
        val textView = viewRef?.get()
            ?.findViewById<View>(ViewIds.noresultstextview) as TextView
        noDataLayout = viewRef?.get()
            ?.findViewById<View>(ViewIds.rLayoutNodataAvailable) as RelativeLayout
        mainLayout = viewRef?.get()
            ?.findViewById<View>(ViewIds.main_layout) as RelativeLayout
        noDataLayout?.visibility = View.GONE

        // This cast also throws if the view is missing.
        val ImageViewRefresh = viewRef?.get()?.findViewById<View>(ViewIds.imageViewRefresh) as
                ImageView
        ImageViewRefresh?.setOnClickListener(NavigationClickListener(4))
        pullRefreshLayout = viewRef?.get()
            ?.findViewById<View>(ViewIds.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // Disabled here and again in bindSiteDetails, so the refresh listener runs only if the
        // layout is enabled elsewhere; it repeats the first home data fetch.
        pullRefreshLayout?.isEnabled = false
        pullRefreshLayout?.setOnRefreshListener(
                {
                    getSiteViewModel().fetchData(false, true)
                }
        )

        toolbar = viewRef?.get()?.findViewById<View>(ViewIds.toolbar) as Toolbar

        if (toolbar != null) {
            val brandColorInt = AppPreferences.getBrandColorInt()
            toolbar!!.setBackgroundColor(brandColorInt)
        }

        // The tab strip stays hidden until bindSiteDetails shows it along with the pager.
        viewRef?.get()?.findViewById<View>(ViewIds.tabsFrame)?.visibility = View.GONE

        val backbutton_action = viewRef?.get()
            ?.findViewById<View>(ViewIds.backbutton_action) as RelativeLayout
        titleTextView = viewRef?.get()
            ?.findViewById<View>(ViewIds.textviewHeader) as TextView

        backbutton_action.setOnClickListener(ClickDispatcher(this,16))

        progressBar =
            viewRef?.get()?.findViewById<View>(ViewIds.progress_bar_top_detail) as ProgressBar

        val color = AppPreferences.getBrandColorInt()
        val colorStateList = ColorStateList.valueOf(color)

        if (progressBar != null) {
            progressBar?.progressTintList = colorStateList
            progressBar?.backgroundTintList = colorStateList
            progressBar?.indeterminateTintList = colorStateList
            progressBar?.isIndeterminate = true
        }

        viewPager = viewRef?.get()?.findViewById<View>(ViewIds.viewpager) as ViewPagerCustomDuration
        viewPager?.setScrollDurationFactor(0.2)

        tabLayout = viewRef?.get()?.findViewById<View>(ViewIds.tabs) as CustomTabLayout

        if (tabLayout != null) {
            tabLayout?.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())
            // The tabs follow the pager's adapter; they appear when bindSiteDetails assigns it.
            tabLayout?.setupWithViewPager(viewPager)
        }

        // A new adapter on the child fragment manager for each view creation; bindSiteDetails
        // fills it.
        pagerAdapter = ViewPagerAdapter(childFragmentManager)
        siteName = requireArguments().getString("title")
        viewPager?.addOnPageChangeListener(PageChangeListener(this , 2))
        siteRequestViewModel =
            ViewModelProvider(this, RepositoryViewModelFactory("siteRequestRepository", 0))
                .get(SiteViewModel::class.java)
        val collectSiteRequests: suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
            { SiteRequestCollector(this@SiteDashboardBaseFragment).collect() }
        // The collector runs in the scope LifecycleScopes gives for this fragment.
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(this),
            null, null,
            collectSiteRequests,
            3
        )

        // The whole arguments bundle, with its contentId and siteId, drives the site request.
        siteRequestViewModel.fetchSiteData(requireArguments())

        // Must be set before fetchData; a missing "siteId" argument becomes the text "null".
        getSiteViewModel().siteId = "${arguments?.getString("siteId")}"

        getSiteViewModel().fetchData(
            false,
            true
        )
        // Bound to the view lifecycle, so each recreated view gets a single observer and none
        // outlives the view.
        getSiteViewModel().dataLiveData.observe(viewLifecycleOwner)
        {drawCarouselAndPopularContent(it)}


        return inflatedView
    }

    /**
     * Writes nothing into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The adapter's fragments are cleared and the change is announced before the pager drops the
     * adapter, and all view references are nulled so later bind calls find nothing to update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (pagerAdapter != null) {
            pagerAdapter!!.clearFragments()
            pagerAdapter?.notifyDataSetChanged()
            pagerAdapter = null
        }
        // Drops the shared preferences instance; the next onCreateView calls getInstance again.
        AppPreferences.instance = null
        if (viewRef != null) {
            viewRef?.get()?.removeCallbacks(null)
            viewRef = null
        }

        if (tabLayout != null) {
            tabLayout!!.clearOnTabSelectedListeners()
            tabLayout = null
        }
        if (viewPager != null) {
            viewPager?.removeAllViews()
            viewPager?.setAdapter(null)
            viewPager = null
        }
        disposables.clear()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity?)?.onFragmentResumed()
        super.onResume()
    }

    override fun onPause() {
        (activity as NavigationDrawerActivity?)?.onFragmentPaused()
        super.onPause()
    }


    /**
     * Maps a fixed index to a screen name, whatever tab the pager actually holds at that position.
     * Indexes outside 0 to 5 track nothing.
     */
    fun trackTabSelected(tab: Int) {
        if (tab == 0) {
            AnalyticsTracker.getInstance().trackScreen(
                activity, SiteScreen.Site_Dashoard.toString(),
                null
            )
        } else if (tab == feedTabIndex) {
            // Only the feed screen goes through the tracker in app.analytics, with
            // "Home_BaseActivity" as its extra argument.
            app.analytics.AnalyticsTracker.getInstance().trackScreen(
                activity, SiteScreen.SITE_FEEDVIEW.toString(),
                "Home_BaseActivity"
            )
        } else if (tab == aboutTabIndex) {
            AnalyticsTracker.getInstance()
                .trackScreen(activity, SiteScreen.Site_About.toString(), null)
        } else if (tab == pagesTabIndex) {
            AnalyticsTracker.getInstance().trackScreen(
                activity, SiteScreen.Site_Pages.toString(),
                null
            )
        } else if (tab == eventsTabIndex) {
            // The events tab is reported with the this-week event filter name rather than a site
            // screen name.
            AnalyticsTracker.getInstance().trackScreen(
                activity, SiteEventFilter.SiteEvent_ThisWeek.toString(),
                null
            )
        } else if (tab == albumsTabIndex) {
            AnalyticsTracker.getInstance().trackScreen(
                activity, SiteScreen.Site_Album.toString(),
                null
            )
        }
    }
}
