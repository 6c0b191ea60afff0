/*
 * Runs one global search across several sources at once and shows each source that returns results
 * as a tab in a view pager. onCreateView reads the term from the arguments into the shared
 * companion searchString. It then creates a view model and observer for each connected file
 * account, marks unconnected accounts as done, and calls loadSearchResults, which starts the
 * people, file and content REST calls, the site and video loads, and one search per connected
 * account. The done flags and result lists live in the fragment's fields, and the companion's
 * showSearchResults reads them all, rebuilding the adapter's tabs only when every flag is true.
 * onDestroyView clears the lists, the adapter and the Rx subscriptions, and nulls hostActivity so
 * that work posted later can tell the view is gone.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search

import com.oblalin.aurora.commons.database.zeus.tables.Latest
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.MutableLiveData

import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.CrmFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.DropBoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.OneDriveFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.enterprise_search.EnterpriseSearchFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.utils.AppConstants
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment
import com.oblalin.aurora.zeus.views.ViewPagerAdapter
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

import app.home.sites.SiteListViewModel
import app.people2.SearchViewModel
import app.search3.BoxSearchViewModel
import app.search3.GoogleDriveSearchViewModel
import app.search3.OneDriveSearchViewModel
import app.search3.PagedSearchViewModel
import app.search3.PreviewViewModel
import app.search3.SectionSearchViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.core.prefs.AppPrefs
import utils.AppUtils
import app.data2.SettingsStore
import app.net.AppPreferences
import app.api.QueryParams
import app.util2.FeedType2 as FeedType
import app.search6.SearchDetailObserver
import app.search6.SearchDetailRefreshListener
import app.search6.SearchPageChangeListener
import app.search6.SearchResponseCallback
import app.home3.HomeFeedResponse
import apiresponse.ApiResponse
import app.dates.EventDateViewModel as EventStandardViewModel
import crash.CrashReporter
import base.AppContext
import handlers.ErrorHandler
import analytics2.AnalyticsEvent
import app.events.bus.NotificationEventBus
import app.events.bus.PollingEventBus
import app.events.bus.SiteEventBus
import app.handlers.DatabaseKeyHook
import app.handlers.EncoderRegistry
import app.handlers.EventMapper

import io.reactivex.disposables.CompositeDisposable

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.ArrayList

import kotlin.text.Charsets

import okio.v

import org.json.JSONObject

class SearchDetailFragment : BaseFragment() {
    /**
     * Per-source result lists that showSearchResults checks before adding a tab; a source whose
     * list is empty gets no tab.
     */
    val contentResults: ArrayList<Any> = ArrayList()
    /**
     * The content tab is built from this request object, while contentResults only decides whether
     * that tab appears.
     */
    var contentSearchRequest: ApiResponse = ApiResponse()
    val fileResults: ArrayList<Any> = ArrayList()
    var boxFiles: MutableList<Any> = ArrayList()
    var dropboxFiles: List<Any> = ArrayList()
    var oneDriveFiles: List<Any> = ArrayList()
    var googleDriveFiles: List<Any> = ArrayList()
    var sharePointFiles: List<Any> = ArrayList()
    var crmFiles: List<Any> = ArrayList()

    /**
     * Nullable because onDestroyView sets it to null instead of clearing it; showSearchResults
     * checks for null before reading its size.
     */
    var siteResults: ArrayList<Latest>? = ArrayList()
    val peopleResults = ArrayList<Any>()
    /**
     * Paging positions handed unchanged to the matching listing fragments; peopleOffset is also
     * the offset of the people request in loadSearchResults.
     */
    var siteNextPage = 0
    var boxPageToken = 0
    var peopleOffset = 0
    var peopleNextOffset = 0
    var dropboxPageToken = 0
    var googleDrivePageToken = 0
    var oneDrivePageToken = 0
    var crmPageToken = 0
    var sharePointPageToken = 0
    var dropboxNextPage = 0
    /**
     * Next-page markers are strings for Box, Google Drive, OneDrive and SharePoint and ints for
     * Dropbox and CRM, each passed as it is to its listing fragment.
     */
    var boxNextPage: String? = null
    var googleDriveNextPage: String? = null
    var oneDriveNextPage: String? = null
    var crmNextPage = 0
    var sharePointNextPage = ""
    /**
     * Read in onResume, which moves the pager back to the first tab while it is true.
     */
    var resetToFirstTab = false

    /**
     * Completion flags. Until all ten are true and videoSearchViewModel.searching is true,
     * showSearchResults only hides the top progress bar. onCreateView and loadSearchResults set
     * the flag of each unconnected account up front so the gate never waits on it.
     */
    var siteLoadDone = false
    var peopleLoadDone = false
    var contentLoadDone = false
    var fileLoadDone = false
    var boxDone = false
    var dropboxDone = false
    var googleDriveDone = false
    var sharePointDone = false
    var crmDone = false
    var oneDriveDone = false
    /**
     * These gate the sites, people, content and files tabs together with a non-empty list; the
     * cloud account tabs do not consult them. showFeed starts true and is set true again when the
     * feed tab is added.
     */
    var showSites = false
    var showPeople = false
    var showContent = false
    var showFiles = false
    var showFeed = true

    /**
     * Holds the notification bus subscription made in onCreateView; onDestroyView clears it, and a
     * cleared CompositeDisposable can still accept new subscriptions if the view is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Set in onCreateView and set to null in onDestroyView, which is what turns isFragmentLive
     * false.
     */
    var hostActivity: FragmentActivity? = null
    /** True while the fragment is added and its view is up (hostActivity is set for the view's lifetime). */
    val isFragmentLive: Boolean
        get() = isAdded && hostActivity != null
    var viewPager: ViewPagerCustomDuration? = null
    var tabLayout: TabLayout? = null
    /**
     * Every view lookup goes through get()!!, which finds the view only while the view hierarchy
     * still holds it strongly.
     */
    var rootView: WeakReference<View>? = null
    var swipeRefreshLayout: PullRefreshLayout? = null
    var topProgressBar: ProgressBar? = null
    var viewPagerAdapter: ViewPagerAdapter? = null
    lateinit var teltaVanViewModel: SiteListViewModel
    /**
     * Set to true by showSearchResults each time it adds a source tab; the feed and enterprise
     * tabs do not set it, and this file only ever sets it to true.
     */
    var hasVisibleTabs = false
    /**
     * Used as the offset of the file search request.
     */
    var searchPageIndex = 0

    lateinit var videoSearchViewModel: SearchViewModel

    /**
     * Each stays null unless its account preference is true when onCreateView runs.
     * loadSearchResults dereferences it with !! under the same preference check, so both reads
     * must agree.
     */
    var boxFileViewModel: BoxSearchViewModel? = null
    var dropboxFileViewModel: SectionSearchViewModel? = null
    var crmFileViewModel: PagedSearchViewModel? = null
    var googleDriveFileViewModel: GoogleDriveSearchViewModel? = null
    var oneDriveFileViewModel: OneDriveSearchViewModel? = null
    var sharePointFileViewModel: PreviewViewModel? = null

    /**
     * Kept in fields once created; each observes its account's live data with viewLifecycleOwner,
     * so LiveData drops it when the view is destroyed.
     */
    var boxLoadObserver: SearchDetailObserver? = null
    var dropboxLoadObserver: SearchDetailObserver? = null
    var googleDriveLoadObserver: SearchDetailObserver? = null
    var oneDriveLoadObserver: SearchDetailObserver? = null
    var sharePointLoadObserver: SearchDetailObserver? = null
    var crmLoadObserver: SearchDetailObserver? = null

    /**
     * Filled from the host activity in onCreateView; that cast throws if the activity does not
     * implement the interface.
     */
    var statusBarListener: StatusBarColorChangeOnAppConfigEvent? = null

    companion object {
        /**
         * One value shared by every instance. onCreateView overwrites it from the arguments, and
         * showSearchResults passes it to the feed, video and cloud listing tabs.
         */
        @kotlin.jvm.JvmField
        var searchString: String? = null
        private const val SEARCHTERM = "searchStrings"
        /**
         * Holds the class name of the first tab after showSearchResults shows results.
         */
        @kotlin.jvm.JvmField
        var currentFragmentName = ""

        @kotlin.jvm.JvmStatic
        fun newInstance(searchTerm: String?): SearchDetailFragment {
            val fragment = SearchDetailFragment()
            val bundle = Bundle()
            bundle.putString(SEARCHTERM, searchTerm)
            fragment.arguments = bundle
            return fragment
        }

        // Builds the result tabs once every search source has reported back.
        @kotlin.jvm.JvmStatic
        fun showSearchResults(searchDetailFragment: SearchDetailFragment) {
            // Each reporting source may call this, but nothing inside runs until the last flag
            // flips. Video's searching flag serves as its done flag, and loadSearchResults sets it
            // directly when native video is off.
            if (searchDetailFragment.siteLoadDone && searchDetailFragment.peopleLoadDone && searchDetailFragment.fileLoadDone && searchDetailFragment.contentLoadDone
                    && searchDetailFragment.boxDone && searchDetailFragment.dropboxDone && searchDetailFragment.googleDriveDone
                    && searchDetailFragment.oneDriveDone && searchDetailFragment.sharePointDone && searchDetailFragment.crmDone && searchDetailFragment.videoSearchViewModel.searching) {
                if (searchDetailFragment.swipeRefreshLayout != null)
                    // Refresh is re-enabled here, and the results branch below turns it off again,
                    // so it stays on only when that branch is not taken.
                    searchDetailFragment.swipeRefreshLayout!!.isEnabled = true
                if (searchDetailFragment.viewPagerAdapter != null) {
                    // All tabs are removed before being re-added, so a rebuild after a refresh
                    // does not duplicate them.
                    searchDetailFragment.viewPagerAdapter!!.fragments.clear()
                    searchDetailFragment.viewPagerAdapter!!.titles.clear()
                    searchDetailFragment.viewPagerAdapter!!.notifyDataSetChanged()
                }
                // Tabs appear in the order of these addFragment calls: sites, people, content,
                // feed, files, videos, CRM, Google Drive, SharePoint, OneDrive, Dropbox, Box, then
                // any enterprise providers.
                if (searchDetailFragment.showSites && searchDetailFragment.siteResults != null && searchDetailFragment.siteResults!!.size > 0) {
                    // Picks the tab title by count: one site gives common_site, and three give
                    // common_sites.
                    val count = if (searchDetailFragment.siteResults!!.size == 1)
                        searchDetailFragment.getString(R.string.common_site)
                    else
                        searchDetailFragment.getString(R.string.common_sites)
                    val teltaVanFragment = TeltaVanFragment(searchDetailFragment.siteResults!!,
                            searchDetailFragment.siteNextPage)
                    val bundle = Bundle()
                    // Same site_source and listType values that loadSearchResults puts into the
                    // arguments for loadSites.
                    bundle.putString("site_source", "search_global")
                    bundle.putInt("listType", 7)
                    teltaVanFragment.arguments = bundle
                    searchDetailFragment.viewPagerAdapter!!.addFragment(teltaVanFragment, count)
                    searchDetailFragment.hasVisibleTabs = true
                }

                if (searchDetailFragment.showPeople && searchDetailFragment.peopleResults != null && searchDetailFragment.peopleResults.size > 0) {
                    // Passes the people results together with both offsets, so the tab can
                    // continue paging from where the first request stopped.
                    val searchPeopleFragment = SearchPeopleFragment(searchDetailFragment.peopleResults,
                            searchDetailFragment.peopleNextOffset,
                            searchDetailFragment.peopleOffset)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(searchPeopleFragment, searchDetailFragment.getString(R.string.common_people))
                    searchDetailFragment.hasVisibleTabs = true
                }

                if (searchDetailFragment.showContent && searchDetailFragment.contentResults != null && searchDetailFragment.contentResults.size > 0) {
                    val searchContentFragment = SearchContentFragment(searchDetailFragment.contentSearchRequest)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(searchContentFragment, searchDetailFragment.getString(R.string.common_content))
                    searchDetailFragment.hasVisibleTabs = true
                }
                try {
                    FeedFragment()
                    // The feed tab is always attempted, with quotes escaped, so say "hi" becomes
                    // say \"hi\". If searchString is null, the !! throws inside this try, the feed
                    // tab is left out and the remaining tabs are still built.
                    val feedFragment = FeedFragment.newInstance("", "me", FeedType.SEARCH, "", searchString!!.replace("\"", "\\\""), "")
                    searchDetailFragment.viewPagerAdapter!!.addFragment(feedFragment, searchDetailFragment.getString(R.string.screen_title_feed))
                    searchDetailFragment.showFeed = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (searchDetailFragment.showFiles && searchDetailFragment.fileResults != null && searchDetailFragment.fileResults.size > 0) {
                    // Same singular or plural choice as the sites tab; SearchFileFragment is
                    // created with no data from this method.
                    val fileTabTitle = if (searchDetailFragment.fileResults.size == 1)
                        searchDetailFragment.getString(R.string.common_file)
                    else
                        searchDetailFragment.getString(R.string.common_files)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(SearchFileFragment(), fileTabTitle)
                    searchDetailFragment.hasVisibleTabs = true
                }
                // The video tab needs both the searching flag and at least one item; it receives
                // the search term, the items and the view model's requestedPage.
                if (searchDetailFragment.videoSearchViewModel.searching && searchDetailFragment.videoSearchViewModel.items.size > 0) {

                    val videoFragmentTabTitle = if (searchDetailFragment.videoSearchViewModel.items.size == 1)
                        searchDetailFragment.getString(R.string.common_video)
                    else
                        searchDetailFragment.getString(R.string.common_videos)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(VideoSearchFragment.newInstance(searchString!!, searchDetailFragment.videoSearchViewModel.items, searchDetailFragment.videoSearchViewModel.requestedPage), videoFragmentTabTitle)
                    searchDetailFragment.hasVisibleTabs = true
                }

                // The CRM and cloud file tabs depend only on a non-empty list, passed with its
                // page token, next-page value and the search term.
                if (searchDetailFragment.crmFiles != null && searchDetailFragment.crmFiles.size > 0) {
                    val crmFragment = CrmFilesListingFragment(searchDetailFragment.crmFiles, searchDetailFragment.crmPageToken, searchDetailFragment.crmNextPage, searchString)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(crmFragment, searchDetailFragment.getString(R.string.globalsearch_crm))
                    searchDetailFragment.hasVisibleTabs = true
                }

                if (searchDetailFragment.googleDriveFiles != null && searchDetailFragment.googleDriveFiles.size > 0) {
                    val googleDriveListingFragment = GoogleDriveFilesListingFragment(searchDetailFragment.googleDriveFiles,
                            searchDetailFragment.googleDrivePageToken,
                            searchDetailFragment.googleDriveNextPage,
                            searchString)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(googleDriveListingFragment, searchDetailFragment.getString(R.string.globalsearch_gdrive))
                    searchDetailFragment.hasVisibleTabs = true
                }
                if (searchDetailFragment.sharePointFiles != null && searchDetailFragment.sharePointFiles.size > 0) {
                    var title: String = searchDetailFragment.getString(R.string.globalsearch_sharepoint)
                    // The title becomes "SharePoint/ OneDrive" when the
                    // sharePointFullSearchEnabled flag in the NextPageTokenPopular preferences
                    // file is true, and plain SharePoint otherwise.
                    val sharedPreferences = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    val isSharepointFullsearchEnabled = sharedPreferences.getBoolean("sharePointFullSearchEnabled", false)
                    if (isSharepointFullsearchEnabled) {
                        title = searchDetailFragment.getString(R.string.globalsearch_sharepoint) + "/ " + searchDetailFragment.getString(R.string.globalsearch_onedrive)
                    }
                    // Unlike the other cloud tabs, this one passes searchString with !!, so it
                    // needs a non-null term.
                    searchDetailFragment.viewPagerAdapter!!.addFragment(SharePointFilesListingFragment(searchDetailFragment.sharePointFiles, searchDetailFragment.sharePointPageToken, searchDetailFragment.sharePointNextPage, searchString!!), title)
                    searchDetailFragment.hasVisibleTabs = true
                }

                if (searchDetailFragment.oneDriveFiles != null && searchDetailFragment.oneDriveFiles!!.size > 0) {
                    searchDetailFragment.viewPagerAdapter!!.addFragment(OneDriveFilesListingFragment(searchDetailFragment.oneDriveFiles, searchDetailFragment.oneDrivePageToken, searchDetailFragment.oneDriveNextPage, searchString), searchDetailFragment.getString(R.string.globalsearch_onedrive))
                    searchDetailFragment.hasVisibleTabs = true
                }
                if (searchDetailFragment.dropboxFiles != null && searchDetailFragment.dropboxFiles.size > 0) {
                    val dropboxListingFragment = DropBoxFilesListingFragment(searchDetailFragment.dropboxFiles, searchDetailFragment.dropboxPageToken
                            , searchDetailFragment.dropboxNextPage,
                            searchString)

                    searchDetailFragment.viewPagerAdapter!!.addFragment(dropboxListingFragment, searchDetailFragment.getString(R.string.globalsearch_dropbox))
                    searchDetailFragment.hasVisibleTabs = true
                }
                if (searchDetailFragment.boxFiles != null && searchDetailFragment.boxFiles.size > 0) {
                    val boxListingFragment = BoxFilesListingFragment(searchDetailFragment.boxFiles, searchDetailFragment.boxPageToken, searchDetailFragment.boxNextPage, searchString)
                    searchDetailFragment.viewPagerAdapter!!.addFragment(boxListingFragment, searchDetailFragment.getString(R.string.globalsearch_box))
                    searchDetailFragment.hasVisibleTabs = true
                }

                // Enterprise provider tabs are added only when the user preference
                // isEnterpriseSearch is true and AppUtils returns a non-empty list.
                if (AppPrefs.userPrefs.getBoolean("isEnterpriseSearch", false)) {
                    val list = AppUtils.getEnterpriseSearchList()
                    if (list != null) {
                        try {
                            if (list.size > 0) {
                                for (enterpriseSearch in list) {
                                    if (enterpriseSearch != null) {
                                        // The first contains check is covered by the second, so an
                                        // entry passes whenever its url contains {{term}}.
                                        if (enterpriseSearch.url?.contains("q={{term}}") == true || enterpriseSearch.url?.contains("{{term}}") == true) {
                                            // URLEncoder.encode with a charset name can throw
                                            // UnsupportedEncodingException; the catch below
                                            // handles it, and that also ends the loop for the
                                            // remaining entries.
                                            val searchEnterpriseUrl = enterpriseSearch.url!!.replace("{{term}}", URLEncoder.encode("searchStrings", Charsets.UTF_8.displayName()))
                                            // An entry becomes a tab only if the filled-in url
                                            // fully matches Patterns.WEB_URL, it has a provider,
                                            // and isEnabled is exactly true (null counts as
                                            // false); the provider text is the tab title. These
                                            // tabs do not set hasVisibleTabs.
                                            if (searchEnterpriseUrl != null && Patterns.WEB_URL.matcher(searchEnterpriseUrl).matches()) {
                                                if (enterpriseSearch.provider != null && enterpriseSearch.isEnabled == true) {
                                                    val enterpriseSearchFragment = EnterpriseSearchFragment()
                                                    enterpriseSearchFragment.arguments = Bundle()
                                                    searchDetailFragment.viewPagerAdapter!!.addFragment(enterpriseSearchFragment, enterpriseSearch.provider!!)
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                }

                // When every show flag, hasVisibleTabs, showFeed and searching are false, the user
                // is sent back to the plain search screen with a no-results toast instead of
                // seeing an empty pager.
                if (!searchDetailFragment.showFeed && !searchDetailFragment.hasVisibleTabs && !searchDetailFragment.showFiles && !searchDetailFragment.showContent && !searchDetailFragment.showPeople && !searchDetailFragment.showSites && !searchDetailFragment.videoSearchViewModel.searching) {
                    if (searchDetailFragment.swipeRefreshLayout != null)
                        searchDetailFragment.swipeRefreshLayout!!.isRefreshing = false
                    // The replacement is posted rather than done inline, so it runs after the
                    // current callback returns. isFragmentLive is checked again because the view
                    // may have been destroyed by then.
                    Handler().post(Runnable {
                        if (searchDetailFragment.isFragmentLive) {
                            (searchDetailFragment.hostActivity as BaseActivity).replaceFragment(SearchFragment(), null, AppConstants.DashBoardFragmentTags.SEARCH, true)
                            SearchNoResultFragment.showToast(searchDetailFragment.context)
                        }
                    })
                } else {
                    if (searchDetailFragment.swipeRefreshLayout != null) {
                        searchDetailFragment.swipeRefreshLayout!!.isEnabled = false
                        searchDetailFragment.swipeRefreshLayout!!.isRefreshing = false
                    }
                    // Results branch: shows the tab frame, the tab bar and the pager, hides the
                    // no-data layout and shows the completed layout.
                    searchDetailFragment.rootView!!.get()!!.findViewById<View>(R.id.tabsFrame).visibility = View.VISIBLE
                    searchDetailFragment.tabLayout!!.visibility = View.VISIBLE
                    searchDetailFragment.viewPager!!.visibility = View.VISIBLE
                    searchDetailFragment.rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                    searchDetailFragment.rootView!!.get()!!.findViewById<View>(R.id.rLayoutComplete).visibility = View.VISIBLE
                    if (searchDetailFragment.viewPagerAdapter!!.count > 0)
                        // Records the first tab's class, for example TeltaVanFragment when sites
                        // returned results.
                        currentFragmentName = searchDetailFragment.viewPagerAdapter!!.fragments[0]!!::class.java.getName()
                }
                // Called after every addFragment so the pager picks up the whole new tab set at
                // once.
                searchDetailFragment.viewPagerAdapter!!.notifyDataSetChanged()
                // Five or more tabs scroll, for example sites, people, feed, files and videos.
                // With four or fewer the tabs are fixed width.
                if (searchDetailFragment.viewPagerAdapter!!.count >= 5) {
                    searchDetailFragment.tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
                } else {
                    searchDetailFragment.tabLayout!!.tabMode = TabLayout.MODE_FIXED
                    // In fixed mode, the first child of the tab strip, which is the first tab
                    // view, has its padding set to zero.
                    val layout = searchDetailFragment.tabLayout!!.getChildAt(0) as LinearLayout
                    if (layout != null) {
                        val layouttab = layout.getChildAt(0) as LinearLayout?
                        layouttab?.setPadding(0, 0, 0, 0)
                    }
                }
            }

            // Runs whether or not the gate passed, so every call hides the top progress bar.
            searchDetailFragment.topProgressBar!!.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Captured for the life of the view; it backs isFragmentLive and the BaseActivity cast in
        // showSearchResults.
        hostActivity = activity
        if (activity != null) {
            statusBarListener = activity as StatusBarColorChangeOnAppConfigEvent?
        }
        // Overwrites the shared searchString with this instance's term; the arguments must be
        // present or the !! throws.
        searchString = arguments!!.getString(SEARCHTERM)
        // The view is held strongly in a local until it is returned, so get()!! below always
        // finds it.
        val view = inflater.inflate(R.layout.activity_searchdetails, null)
        // Only a weak reference is kept in the field; the local view keeps the view alive until it
        // is returned.
        rootView = WeakReference(view)
        val eventViewModel = ViewModelProviders.of(this).get(EventStandardViewModel::class.java)

        // lateinit, so it must be assigned here before loadSearchResults or showSearchResults read
        // searching or items.
        videoSearchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
        rootView!!.get()!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppPreferences.getBrandColor())
        val backButton = rootView!!.get()!!.findViewById<RelativeLayout>(R.id.backbutton_action)
        val headerTextView = rootView!!.get()!!.findViewById<TextView>(R.id.textviewHeader)
        teltaVanViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("siteListRepository", 2)).get(SiteListViewModel::class.java)

        // Logs the search keyword with source search_global. A failure to build the JSON is
        // reported to CrashReporter, and the event is still sent with whatever was added.
        val analyticsData = JSONObject()
        try {
            analyticsData.put("keyword", searchString)
            analyticsData.put("source", "search_global")
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
        AppUtils.logAnalyticsEvent(AnalyticsEvent.search, analyticsData)
        // Hides the keyboard, then lets BaseActivity.onBackPressedExt handle the back action, and
        // falls back to the activity's own back press when it returns false.
        backButton.setOnClickListener { v ->
            hideKeyboard(activity)
            if (!(activity as BaseActivity).onBackPressedExt()) activity!!.onBackPressed()
        }
        // The tab frame stays hidden until the results branch of showSearchResults shows it.
        rootView!!.get()!!.findViewById<View>(R.id.tabsFrame).visibility = View.GONE

        swipeRefreshLayout = rootView!!.get()!!.findViewById(R.id.activity_main_swipe_refresh_layout)
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // Pull-to-refresh stays disabled during the first load; showSearchResults decides when it
        // is enabled.
        swipeRefreshLayout?.isEnabled = false
        // The navigation drawer is locked only when the host is a SearchDetailBase_Activity.
        if (activity is SearchDetailBase_Activity) {
            (activity as SearchDetailBase_Activity).lockDrawer()
        }
        // Refresh gestures go to SearchDetailRefreshListener, which receives this fragment.
        swipeRefreshLayout!!.setOnRefreshListener(SearchDetailRefreshListener(this))

        viewPager = rootView!!.get()!!.findViewById(R.id.viewpager)
        viewPager!!.setScrollDurationFactor(0.2)

        tabLayout = rootView!!.get()!!.findViewById(R.id.tabs)
        tabLayout!!.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())
        // Keeps up to ten pages on each side alive, so swiping between result tabs does not
        // recreate them.
        viewPager!!.offscreenPageLimit = 10
        viewPager!!.adapter = viewPagerAdapter

        // Site results arrive through this observer; viewLifecycleOwner ties it to the view, so it
        // is removed on onDestroyView.
        teltaVanViewModel!!.latestItemsLiveData.observe(viewLifecycleOwner, SearchDetailObserver(this, 2))

        // Each connected account follows the same steps: get the view model from
        // RepositoryViewModelFactory by listing key, create its observer, build live data from
        // statusLiveData with v.T, store that in resultsLiveData and observe it. A disconnected
        // account only gets its done flag set.
        val connectedBoxAccount = (SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedBoxAccount", false)
        if (connectedBoxAccount) {
            boxFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("boxFileListing", 2))[BoxSearchViewModel::class.java]
            boxLoadObserver = SearchDetailObserver(this, 3)
            val response = v.T(boxFileViewModel!!.statusLiveData, PollingEventBus(boxFileViewModel!!))
            boxFileViewModel!!.resultsLiveData = response
            response.observe(viewLifecycleOwner, boxLoadObserver!!)
        } else {
            boxDone = true
        }
        val connectedDropAccount = (SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedDropBoxAccount", false)
        if (connectedDropAccount) {
            dropboxFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("dropboxFileListing", 2))[SectionSearchViewModel::class.java]
            dropboxLoadObserver = SearchDetailObserver(this, 4)
            val dropBoxResponse = v.T(dropboxFileViewModel!!.statusLiveData, EventMapper(dropboxFileViewModel!!))
            dropboxFileViewModel!!.resultsLiveData = dropBoxResponse
            dropBoxResponse.observe(viewLifecycleOwner, dropboxLoadObserver!!)
        } else {
            dropboxDone = true
        }
        val connectedGoogleDriveAccount = (SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedgoogleDriveAccount", false)
        if (connectedGoogleDriveAccount) {
            googleDriveFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("googleDriveFileListing", 2))[GoogleDriveSearchViewModel::class.java]
            googleDriveLoadObserver = SearchDetailObserver(this, 5)
            val googleDriveResponse = v.T(googleDriveFileViewModel!!.statusLiveData, EncoderRegistry(googleDriveFileViewModel!!))
            googleDriveFileViewModel!!.resultsLiveData = googleDriveResponse
            googleDriveResponse.observe(viewLifecycleOwner, googleDriveLoadObserver!!)
        } else {
            googleDriveDone = true
        }

        val connectedOneDriveAccount = (SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedoneDriveAccount", false)
        if (connectedOneDriveAccount) {
            oneDriveFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("oneDriveFileListing", 2))[OneDriveSearchViewModel::class.java]
            oneDriveLoadObserver = SearchDetailObserver(this, 6)
            val oneDriveResponse = v.T(oneDriveFileViewModel!!.statusLiveData, DatabaseKeyHook(oneDriveFileViewModel!!))
            oneDriveFileViewModel!!.resultsLiveData = oneDriveResponse
            oneDriveResponse.observe(viewLifecycleOwner, oneDriveLoadObserver!!)
        } else {
            oneDriveDone = true
        }

        // SharePoint reads its flag from AppPrefs.sharedPrefs rather than SettingsStore, and the
        // v.T result is observed but not stored in resultsLiveData; loadSearchResults creates that
        // live data if it is null.
        val connectedSharePointAccount = AppPrefs.sharedPrefs.getBoolean("connectedsharePointAccount", false)
        if (connectedSharePointAccount) {
            sharePointFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("sharePointFileListing", 2))[PreviewViewModel::class.java]
            sharePointLoadObserver = SearchDetailObserver(this, 7)
            val sharePointFileResponse = v.T(sharePointFileViewModel!!.statusLiveData, TaggedDispatcher(sharePointFileViewModel!!, 15))
            sharePointFileResponse.observe(viewLifecycleOwner, sharePointLoadObserver!!)
        } else {
            sharePointDone = true
        }

        // The CRM search is controlled by the iscrmenabled preference rather than a connected
        // account flag.
        val connectedCrmAccount = (SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("iscrmenabled", false)
        if (connectedCrmAccount) {

            crmFileViewModel = ViewModelProviders.of(this, RepositoryViewModelFactory("crmFileListing", 2))[PagedSearchViewModel::class.java]
            crmLoadObserver = SearchDetailObserver(this, 0)
            val crmFileResponse = v.T(crmFileViewModel!!.statusLiveData, SiteEventBus(crmFileViewModel!!))
            crmFileViewModel!!.resultsLiveData = crmFileResponse
            crmFileResponse.observe(viewLifecycleOwner, crmLoadObserver!!)
        } else {
            crmDone = true
        }
        // Called only after every view model and observer above exists, because loadSearchResults
        // calls into the connected accounts' view models with !!.
        loadSearchResults(true)
        try {
            // A quoted term drops its quotes for the header, so "abc" gives abc; backslashes are
            // removed in both branches. Any failure is reported to CrashReporter, and the header
            // is left unchanged.
            if (searchString != null && searchString!!.startsWith("\"") && searchString!!.endsWith("\"")) {
                val s = searchString!!.replaceFirst("\"", "").replace("\\", "")
                headerTextView.text = s.substring(0, s.length - 1)
            } else {
                headerTextView.text = searchString!!.replace("\\", "")
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        // The subscription is added to disposables so that onDestroyView ends it together with the
        // view.
        val subscribe = NotificationEventBus.getInstance().observable.subscribe(ErrorHandler(this, 17))
        disposables.add(subscribe)

        // The same enterprise list that builds the provider tabs is handed to the page change
        // listener.
        val list = AppUtils.getEnterpriseSearchList()
        viewPager!!.addOnPageChangeListener(SearchPageChangeListener(this, list))

        return view
    }

    override fun onDestroyView() {
        AppPreferences.instance = null

        // With hostActivity null, isFragmentLive is false, so a no-results runnable posted earlier
        // does nothing.
        hostActivity = null
        if (rootView != null) {
            rootView!!.get()!!.removeCallbacks(null)
            rootView = null
        }
        // siteResults is set to null while the other lists are cleared in place; showSearchResults
        // checks siteResults for null before using it.
        if (siteResults != null) {
            siteResults = null
        }
        if (contentResults != null) {
            contentResults!!.clear()
        }
        if (fileResults != null) {
            fileResults.clear()
        }

        if (peopleResults != null) {
            peopleResults.clear()
        }
        if (boxFiles != null) {
            boxFiles.clear()
        }
        // The adapter is emptied and dropped; onCreateView creates a new one if the view is built
        // again.
        if (viewPagerAdapter != null) {
            viewPagerAdapter!!.fragments.clear()
            viewPagerAdapter!!.titles.clear()
            viewPagerAdapter!!.notifyDataSetChanged()
            viewPagerAdapter = null
        }
        // clear rather than dispose, so the same CompositeDisposable can hold the subscription
        // made by the next onCreateView.
        if (disposables != null) {
            disposables!!.clear()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // resetToFirstTab is not cleared here, so the pager goes back to the first tab on every
        // resume while it stays true.
        if (resetToFirstTab) {
            viewPager!!.currentItem = 0
        }
    }

    /**
     * Starts every search for searchString. Results return through the SearchResponseCallback
     * instances created here and the observers registered here and in onCreateView, which feed
     * showSearchResults. The top bar is tinted with the brand color each call but is shown only
     * when showProgress is true.
     */
    fun loadSearchResults(showProgress: Boolean) {
        topProgressBar = rootView!!.get()!!.findViewById(R.id.progress_bar_top_detail)
        topProgressBar!!.progressTintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        topProgressBar!!.backgroundTintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        topProgressBar!!.indeterminateTintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        topProgressBar!!.isIndeterminate = true
        if (showProgress) {
            topProgressBar!!.visibility = View.VISIBLE
        }

        // Writes site_source and listType into this fragment's own arguments bundle and passes it
        // to loadSites; the bundle must exist.
        val siteBundle = arguments
        siteBundle!!.putString("site_source", "search_global")
        siteBundle.putInt("listType", 7)
        teltaVanViewModel!!.loadSites(AppPreferences.getBrandColor(), siteBundle, requireContext(), false, false, true, AppPreferences.getListingCount().toInt())

        // Clears the previous people results before the new request, so a reload does not append
        // to old entries.
        peopleResults.clear()
        // Escapes double quotes for the query, so say "hi" becomes say \"hi\"; every source below
        // uses the same escaped term.
        var term = searchString!!.replace("\"", "\\\"")
        var queryParams = QueryParams()
        queryParams.setQ(term)
        // The people, file and content requests each ask for 16 results. People start at
        // peopleOffset, files at searchPageIndex and content at 0.
        queryParams.setSize(16)
        queryParams.setOffset(peopleOffset)
        (activity as BaseActivity).restApi.getGlobalSearchPeople(queryParams).enqueue(SearchResponseCallback(this, 0) as retrofit2.Callback<app.autocomplete.AutoCompleteSearch>)
        term = searchString!!.replace("\"", "\\\"")
        queryParams = QueryParams()
        queryParams.setQ(term)
        queryParams.setSize(16)
        queryParams.setOffset(searchPageIndex)
        (activity as BaseActivity).restApi.getSearchFile(queryParams).enqueue(SearchResponseCallback(this, 2))
        term = searchString!!.replace("\"", "\\\"")
        queryParams = QueryParams()
        queryParams.setQ(term)
        queryParams.setSize(16)
        queryParams.setOffset(0)
        (activity as BaseActivity).restApi.getSearchContent(queryParams).enqueue(SearchResponseCallback(this, 1))

        // When native video is off, searching is forced true so the gate in showSearchResults does
        // not wait on video.
        if (SettingsStore.getPrefsInstance().isNativeVideoEnabled) {
            videoSearchViewModel.search(requireContext(), searchString!!, AppPreferences.getListingCount().toInt(), true)
            videoSearchViewModel.results.observe(viewLifecycleOwner, SearchDetailObserver(this, 1))
        } else {
            videoSearchViewModel.searching = true
        }

        term = searchString!!.replace("\"", "\\\"")
        // These preference checks must match the ones in onCreateView, because each view model was
        // created only if its flag was true then.
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedBoxAccount", false)) {
            boxFileViewModel!!.searchBox(term, "", true)
        } else {
            boxDone = true
        }
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedDropBoxAccount", false)) {
            // The section and paged searches take JSON values, quoted as the listings' next pages send them.
            dropboxFileViewModel!!.searchSection("\"$term\"", "\"DropboxFile\"", -1, true)
        } else {
            dropboxDone = true
        }
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedgoogleDriveAccount", false)) {
            googleDriveFileViewModel!!.searchGoogleDrive(term, "", true)
        } else {
            googleDriveDone = true
        }
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("connectedoneDriveAccount", false)) {
            oneDriveFileViewModel!!.searchOneDrive(term, "", true)
        } else {
            oneDriveDone = true
        }
        if (AppPrefs.sharedPrefs.getBoolean("connectedsharePointAccount", false)) {
            // SharePoint's results live data is created here only if none exists yet.
            if (sharePointFileViewModel!!.resultsLiveData == null) sharePointFileViewModel!!.resultsLiveData = MutableLiveData<Any?>()
            queryParams = QueryParams()
            queryParams.setProvider("sharepoint")
            queryParams.setTerm(term)
            queryParams.setSize(AppPreferences.getListingCount().toInt())
            val request = sharePointFileViewModel!!.request
            request.source = queryParams
            // The request, with provider sharepoint, the term and the listing count, is posted to
            // statusLiveData, the same live data passed to v.T in onCreateView. postValue delivers
            // it on the main thread later.
            sharePointFileViewModel!!.statusLiveData.postValue(request)
        } else {
            sharePointDone = true
        }
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("iscrmenabled", false)) {
            // With term abc, the call receives "abc" and "CrmFile" in quotes, and -1 as passed.
            crmFileViewModel!!.searchPaged("\"$term\"", "\"CrmFile\"", -1, true)
        } else {
            crmDone = true
        }
        // Links the tab bar to the pager at the end of each load, so the tabs follow whatever the
        // adapter holds.
        tabLayout!!.setupWithViewPager(viewPager)
    }


    /**
     * Empty, so nothing is written to outState here; after recreation the search term comes back
     * from the arguments read in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
    }
}
