/*
 * Shows one site's content as a list of pages, events and albums, with a row of tabs above it and
 * a right-hand drawer of filter options, and opens detail or "show all" screens from that list.
 * onViewCreated builds the tabs from the site flags and the app switches, binds drawer views owned
 * by NavigationDrawerActivity, and starts the first load. Taps reach onItemClick: a ListOfItems
 * opens a detail screen; a ContentFilter either swaps the tab row through selectFilterTab or opens
 * the drawer through loadFilterOptions and applyFilterTab. The companion's contentType chooses
 * what loadContent requests, and drawer search text flows through applySearch to filterViewModel,
 * whose errors and load signals return through flows collected in onViewCreated. The drawer views
 * are lateinit, so drawer methods work only after onViewCreated has run.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content

import app.album.viewmodel.RepositoryViewModelFactory
import util.AppUtils
import app.util.UiHelper

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.util2.EndlessScrollListener
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import app.gallery.ContentAdapter
import app.core.state.AppPreferences
import app.adapter.view.MultiViewAdapter
import app.attending.PeopleTabAdapter
import app.contentfilter.ContentFilterViewModel
import app.databinding2.FavoriteFilesBinding2 as SfFragmentSiteDashboardContentBinding
import app.sitecontent.FilterOptions
import sitecontent.FilterScrollListener
import app.sitecontent.SiteContentViewModel
import strings.StringUtils

import kotlinx.coroutines.launch

import sdk.pendo.io.v4.a2_2

import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment for Site Dashboard Content tab
 */
class SiteDashboardContentFragment : BaseFragment(),
    IRecyclerViewClickListener<Any>,
    OnShowAllClickListener {

    /**
     * Lazy, so the cast runs on first use, which is in onViewCreated; if the fragment is hosted by
     * any other activity that first use throws ClassCastException.
     */
    val navigationDrawerActivity: NavigationDrawerActivity by lazy {
        requireActivity() as NavigationDrawerActivity
    }

    val contentViewModel: SiteContentViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider, so every access returns the same
        // instance for the fragment's lifetime, including across configuration changes;
        // onCreateView touches it first when it binds it to the layout.
        ViewModelProvider(this, RepositoryViewModelFactory("siteDashboardContentRepository", 0))[SiteContentViewModel::class.java]
    }

    val filterViewModel: ContentFilterViewModel by lazy {
        // Supplies drawer options for the Author and Page category tabs; its error and
        // load-complete flows are collected in onViewCreated and drive handleLoadError and
        // showFilterResults.
        ViewModelProvider(this, RepositoryViewModelFactory("siteContentFilterRepository", 0))[ContentFilterViewModel::class.java]
    }

    /**
     * Remote drawer tab that is open: "Author" sends searches to loadContent, while anything else,
     * null included, sends them to loadFilteredContent with the site id. clearFilterLists sets it
     * back to null.
     */
    private var currentTabType: String? = null
    /**
     * applySearch sets this to true and applyFilterTab sets it to false when a remote tab opens;
     * showNoResults keeps lastSearchQuery only while it is true.
     */
    var isTabChanged = false
    /** True while the filter drawer shows one filter's options; clearing its search resets it. */
    var filterTab = false

    /**
     * Set to null, together with pendingFilter, whenever selectFilterTab or resetFilters changes
     * the tab set.
     */
    var selectedFilter: ContentFilter? = null

    /**
     * Tab list most recently installed by selectFilterTab; it is the same list instance that was
     * handed to listViewModel.
     */
    var selectedFilters = ArrayList<ContentFilter?>()

    /**
     * Option lists kept per drawer tab. loadFilterOptions fills Published, Event date and Page
     * type only while the matching list is empty, so reopening a tab shows the same list with the
     * user's earlier choices; Author and Page category lists are cleared by applyFilterTab each
     * time they open.
     */
    var pageCategoryFilters = ArrayList<ContentFilter?>()
    private var eventDateFilters = ArrayList<ContentFilter?>()
    var filterItems = ArrayList<ContentFilter?>()
    private var pageTypeFilters = ArrayList<ContentFilter?>()
    private var publishedFilters = ArrayList<ContentFilter?>()
    var authorFilters = ArrayList<ContentFilter?>()

    /**
     * All drawer views below belong to NavigationDrawerActivity and are assigned in onViewCreated;
     * any method that touches one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var filterCancelTextView: TextView

    private lateinit var drawerSearchLayout: RelativeLayout
    lateinit var filtersDataRecyclerview: RecyclerView

    private lateinit var errorFilterTextView: TextView

    private lateinit var skeletonLayout: ShimmerFrameLayout

    lateinit var editTextFilterSearch: EditText

    private lateinit var filterLoadingLayout: RelativeLayout

    private lateinit var clearFilterSearch: ImageButton

    /**
     * Created by setFilterScrollListener with this fragment, the tab type and
     * filterLinearLayoutManager, and attached to the drawer list.
     */
    private var filterScrollListener: FilterScrollListener? = null

    /**
     * Kept so onDestroyView can detach it: the search field belongs to the activity and outlives
     * this fragment's view, so a watcher left attached would keep calling applySearch on this
     * fragment.
     */
    private var filterSearchWatcher: TextWatcher? = null

    /**
     * Built in onViewCreated around the filterItems list of that moment; later option lists reach
     * it through updateItems in applyFilterTab.
     */
    var filterAdapter: PeopleTabAdapter? = null

    /**
     * Drawer list layout manager, also handed to each FilterScrollListener so it can judge how far
     * the list has scrolled.
     */
    private lateinit var filterLinearLayoutManager: LinearLayoutManager

    var pendingFilter: ContentFilter? = null

    /**
     * Passed to loadContent by selectFilterTab; clearFilterLists empties it just before that call.
     */
    val filterParams = HashMap<String, Any?>()

    /**
     * Set to the tapped tab's type by selectFilterTab; starts as "Pages".
     */
    var currentTabName = "Pages"
    /**
     * Inflated in onCreateView; every access to a content-list view has to come after that.
     */
    lateinit var mBinding: SfFragmentSiteDashboardContentBinding
    /**
     * Last drawer search text sent by applySearch; showNoResults blanks it when no search has run
     * since the tab opened.
     */
    var lastSearchQuery: String = ""

    // Companion object for constants
    companion object {
        /**
         * Companion values are shared by every instance of this fragment and outlive its view;
         * isFilterRefreshing is set to false whenever the drawer starts a fresh options load.
         */
        var isFilterRefreshing: Boolean = false
        var isPrefetchEnabled: Boolean = false
        /**
         * The three site flags are written from the fragment arguments in onViewCreated and gate
         * which content tabs buildFilterTabs and onItemClick offer.
         */
        var hasPages = false
        var hasEvents = false
        var hasAlbums = false

        /**
         * applySearch sets this to -1, the same value applyFilterTab passes when a remote tab
         * first opens, so a search restarts option paging exactly as opening the tab does.
         */
        var pageIndex : Int? = 0

        /**
         * Chooses what loadContent asks for: "Events" calls loadEvents, any other value is passed
         * as the type to loadContent. selectFilterTab sets it to the tapped tab; resetFilters and
         * onDestroyView set it back to "AllData".
         */
        var contentType : String = "AllData"
    }

    /**
     * Runs from the search watcher on every text change, clearing included. In the Author tab,
     * typing "ab" issues loadContent(-1, "a") and then loadContent(-1, "ab"); clearing the field
     * issues one more request with "".
     */
    private fun applySearch(query: String) {
        pageIndex = -1
        isFilterRefreshing = false
        isTabChanged = true

        // With no remote tab open, currentTabType is null and the request still goes to
        // loadFilteredContent.
        if (currentTabType == "Author") {
            filterViewModel.loadContent(pageIndex, query)
        } else {
            filterViewModel.loadFilteredContent(query, SiteDashboardBaseFragment.siteid_atDashboard, pageIndex)

        }

        // Stored after the request so showNoResults can still show the query that produced no
        // results.
        lastSearchQuery = query
    }


    /**
     * Called for each throwable the filter view model emits; only the internet-connection message
     * changes the drawer, and any other error leaves it as it was.
     */
    fun handleLoadError(throwable: Throwable) {
        if (throwable.message == "ERROR_INTERNETCONNECTION") {
            // A detached fragment has no activity, so the method returns before touching any view
            // or reading a string.
            val context = activity ?: return
            hideSkeleton()

            UiHelper.hideView(filterLoadingLayout)
            UiHelper.hideView(filtersDataRecyclerview)
            UiHelper.showView(errorFilterTextView)

            // The error text replaces both the list and the loading layout, so the message is the
            // only thing left in the drawer.
            errorFilterTextView.text = context.getString(R.string.internet_fail_pull_down)
        }
    }



    /**
     * Shows the loading layout and hides both the list and the error text; it runs when
     * loadCompleteLiveData emits false.
     */
    private fun showFilterResults() {
        UiHelper.showView(filterLoadingLayout)
        UiHelper.hideView(filtersDataRecyclerview)
        UiHelper.hideView(errorFilterTextView)
    }

    /**
     * Clearing the field fires the search watcher with an empty string, so applySearch("") reloads
     * the current tab's unfiltered options.
     */
    fun clearSearchText() {
        UiHelper.hideView(clearFilterSearch)
        editTextFilterSearch.text.clear()
    }

    fun hideKeyboard() {
        AppUtils.hideKeyboard(editTextFilterSearch)
    }



    /**
     * Turning focusability off first drops focus from the field, so setText(null) does not leave
     * the keyboard attached. The empty text still reaches the watcher and runs applySearch("").
     */
    private fun resetFilterSearch() {
        editTextFilterSearch.isFocusableInTouchMode = false
        editTextFilterSearch.isFocusable = false
        editTextFilterSearch.setText(null)
        UiHelper.hideView(filterCancelTextView)
        UiHelper.hideView(clearFilterSearch)
        // Focusability comes back on a later pass of the message loop, so the field can be tapped
        // again without taking focus straight away.
        editTextFilterSearch.post {
            editTextFilterSearch.apply {
                isFocusableInTouchMode = true
                isFocusable = true
            }
        }
    }


    /**
     * Drawer state for a search with no matches: the list and the loading layout are hidden, and
     * the error text shows the query in bold.
     */
    fun showNoResults(searchedFor: String) {
        UiHelper.hideView(filterLoadingLayout)
        UiHelper.hideView(filtersDataRecyclerview)
        UiHelper.showView(errorFilterTextView)

        // On API 24 and above the markup is passed to a2_2.c; below that it goes to the
        // framework's Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            errorFilterTextView.text = a2_2.c(
                getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>"
            )
        } else {
            errorFilterTextView.text = Html.fromHtml(
                getString(R.string.peopleSearch_no_results_for) + " <b>" + searchedFor + "</b>"
            )
        }

        // The skeleton is hidden here as well, because this state can replace the skeleton
        // directly without a list ever being shown.
        hideSkeleton()
        filterItems.clear()
        // isTabChanged is false right after a remote tab opens and true once applySearch has run,
        // so only a search keeps its query for a later retry.
        if (!isTabChanged) {
            lastSearchQuery = ""

        }
    }


    /**
     * The isAdded guard matters because flow collectors and load callbacks can call this after the
     * fragment has left its activity.
     */
    fun hideSkeleton() {
        if (isAdded) {
            UiHelper.hideView(skeletonLayout)
            skeletonLayout.stopShimmer()
        }
    }


    /**
     * Marks the drawer as showing one filter's options, titles it with the filter's label and
     * slides it in from the end edge; then it either loads options remotely or shows the list it
     * was given.
     */
    private fun applyFilterTab(contentFilter: ContentFilter, items: ArrayList<ContentFilter?>) {
        filterTab = true
        navigationDrawerActivity.titleFilterTextView?.text = contentFilter.label

        navigationDrawerActivity.drawerLayout?.openDrawer(GravityCompat.END)


        // Author and Page category show the search box and a skeleton, empty their cached list and
        // request options with an empty query; the options arrive later through onFiltersLoaded
        // and setActiveFilters. Every other tab shows the given items at once without a search
        // box.
        when (contentFilter.tabType) {
            "Author" -> {
                UiHelper.showView(drawerSearchLayout)
                UiHelper.hideView(filtersDataRecyclerview)
                showSkeleton()
                isFilterRefreshing = false
                currentTabType = "Author"
                isTabChanged = false

                authorFilters.clear()

                filterViewModel.loadContent(-1, "")

            }

            "Page category" -> {
                UiHelper.showView(drawerSearchLayout)
                UiHelper.hideView(filtersDataRecyclerview)
                showSkeleton()
                isFilterRefreshing = false
                currentTabType = "Page category"
                isTabChanged = false

                pageCategoryFilters.clear()
                filterViewModel.loadFilteredContent("", SiteDashboardBaseFragment.siteid_atDashboard, -1)

            }

            else -> {
                // For a tab such as Published, filterItems now points at publishedFilters itself,
                // so clearing filterItems later empties that cache too.
                filterItems = items
                UiHelper.hideView(drawerSearchLayout)
                hideSkeleton()
                showFilterList()
                filterAdapter?.updateItems(null, filterItems)
            }
        }
    }


    private fun setFilterScrollListener(type: String) {
        filterScrollListener = FilterScrollListener(this, type, filterLinearLayoutManager)
        // The cast assumes FilterScrollListener is an EndlessScrollListener; if it is not, this
        // line throws ClassCastException.
        filtersDataRecyclerview.addOnScrollListener(filterScrollListener as EndlessScrollListener)
    }

    /** A page of Author or Page category options has arrived: the option list replaces the loading state. */
    fun onFiltersLoaded() = showFilterList()

    /** The options the drawer now lists; a later option click reads them from [filterItems]. */
    fun setActiveFilters(filters: ArrayList<ContentFilter?>) {
        // Only the field is replaced; nothing is pushed to filterAdapter here.
        filterItems = filters
    }

    /** Pages the drawer's [type] options (Author or Page category) as the list scrolls. */
    fun attachScrollListener(type: String) = setFilterScrollListener(type)


    /**
     * Handles taps on content rows and on filter tabs or options alike: a ListOfItems opens its
     * detail screen, and a ContentFilter is routed by its tab type.
     */
    override fun onItemClick(item: Any) {
        if(item is ListOfItems)
        {
            // This local hides the companion's contentType. A type other than album, page or event
            // leaves it as "", and "" is what the detail screen receives.
            var contentType = ""
            when {
                "album".equals(item.type, ignoreCase = true) -> {
                    contentType = "AlbumDetail"
                }

                "page".equals(item.type, ignoreCase = true) -> {
                    contentType = "PageDetail"
                }

                "event".equals(item.type, ignoreCase = true) -> {
                    contentType = "EventDetail"
                }

            }


            // Read once so the null check and the Intent refer to the same activity.
            val activity = activity

            if (activity != null) {
                // showApprovreject is always false and mediaId always empty from this screen; the
                // title and the content id come from the tapped row.
                val intent = Intent(activity, DetailActivity_All::class.java)
                    .putExtra("contentType", contentType)
                    .putExtra("showApprovreject", false)
                    .putExtra("title", item.title)
                    .putExtra("contentId", item.contentId)
                    .putExtra("mediaId", "")
                    .putExtra("screenName", "site_content")
                startActivity(intent)
            }
        }else if(item is ContentFilter)
        {
            // Events, Pages and Albums swap the tab row through selectFilterTab; Author, Page
            // category, Page type, Event date and Published open the drawer through
            // loadFilterOptions.
            when (item.tabType) {
                "Events" -> {
                    // Builds the Events tab row in FilterOptions.eventFilters order. Event date,
                    // Published and Author are always added; a content tab is added only when both
                    // its app switch and its site flag are on, so with isAlbumOn false there is no
                    // Albums entry. Without a context, items is null and the tap does nothing.
                    val items = context?.let { context ->
                        ArrayList<ContentFilter?>().apply {
                            FilterOptions.eventFilters.forEach { filterType ->
                                when (filterType) {
                                    "Event date" -> add(
                                        ContentFilter(
                                            "Event date",
                                            context.getString(R.string.siteDetail_events_filter_eventDate),
                                            false,
                                            title = context.getString(R.string.siteDetail_events_filter_eventDate)
                                        )
                                    )
                                    "Published" -> add(
                                        ContentFilter(
                                            "Published",
                                            context.getString(R.string.social_camapign_info_published),
                                            false,
                                            title = context.getString(R.string.social_camapign_info_published),

                                            )
                                    )
                                    "Pages" -> {
                                        val pagesTitle = context.getString(R.string.common_page_plural)
                                        if (AppPreferences.isPageOn() && hasPages) {
                                            add(
                                                ContentFilter(
                                                    "Pages",
                                                    pagesTitle,
                                                    false,
                                                    title = pagesTitle,
                                                )
                                            )
                                        }
                                    }
                                    "Albums" -> {
                                        val albumsTitle = context.getString(R.string.sitedetail_albums)
                                        if (AppPreferences.isAlbumOn() && hasAlbums) {
                                            add(
                                                ContentFilter(
                                                    "Albums",
                                                    albumsTitle,
                                                    false,
                                                    title = albumsTitle
                                                )
                                            )
                                        }
                                    }
                                    "Events" -> {
                                        val eventsTitle = context.getString(R.string.sitedetail_events)
                                        if (AppPreferences.isEventOn() && hasEvents) {
                                            add(
                                                ContentFilter(
                                                    "Events",
                                                    eventsTitle,
                                                    false,
                                                    title = eventsTitle
                                                )
                                            )
                                        }
                                    }
                                    "Author" -> add(
                                        ContentFilter(
                                            "Author",
                                            context.getString(R.string.event_author),
                                            false,
                                            title = context.getString(R.string.event_author)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    if (items != null) {
                        selectFilterTab(item, items)
                    }
                }

                "Author" -> {
                    // The search field is emptied first so a query typed for another tab does not
                    // stay in it; that also fires the watcher with an empty string.
                    resetFilterSearch()
                    loadFilterOptions(item, authorFilters)
                }

                "Page category" -> {
                    resetFilterSearch()
                    loadFilterOptions(item, pageCategoryFilters)
                }

                "Page type" -> {
                    // Page type, Event date and Published keep the search field as it is, because
                    // applyFilterTab hides the search layout for them.
                    loadFilterOptions(item, pageTypeFilters)
                }

                "Event date" -> {
                    loadFilterOptions(item, eventDateFilters)
                }

                "Published" -> {
                    loadFilterOptions(item, publishedFilters)
                }

                "Pages" -> {
                    // Same pattern for the Pages tab row, in FilterOptions.pageFilters order: Page
                    // type, Page category, Published and Author are always added, while content
                    // tabs depend on their switches and site flags.
                    val pageFilters = context?.let { context ->
                        ArrayList<ContentFilter?>().apply {
                            FilterOptions.pageFilters.forEach { filterType ->
                                when (filterType) {
                                    "Page type" -> {
                                        val title =
                                            context.getString(R.string.siteDetail_pages_filter_pageType)
                                        add(
                                            ContentFilter(
                                                "Page type",
                                                title,
                                                false,
                                                title = title
                                            )
                                        )
                                    }
                                    "Page category" -> {
                                        val title =
                                            context.getString(R.string.siteDetail_pages_filter_pageCategory)
                                        add(
                                            ContentFilter(
                                                "Page category",
                                                title,
                                                false,
                                                title = title
                                            )
                                        )
                                    }
                                    "Published" -> {
                                        val title =
                                            context.getString(R.string.social_camapign_info_published)
                                        add(
                                            ContentFilter(
                                                "Published",
                                                title,
                                                false,
                                                title = title
                                            )
                                        )
                                    }
                                    "Author" -> {
                                        val title =
                                            context.getString(R.string.event_author)
                                        add(
                                            ContentFilter(
                                                "Author",
                                                title,
                                                false,
                                                title = title
                                            )
                                        )
                                    }
                                    "Pages" -> {
                                        val title = context.getString(R.string.common_page_plural)
                                        if (AppPreferences.isPageOn() && hasPages) {
                                            add(
                                                ContentFilter(
                                                    "Pages",
                                                    title,
                                                    false,
                                                    title = title
                                                )
                                            )
                                        }
                                    }
                                    "Albums" -> {
                                        val title = context.getString(R.string.sitedetail_albums)
                                        if (AppPreferences.isAlbumOn() && hasAlbums) {
                                            add(
                                                ContentFilter(
                                                    "Albums",
                                                    title,
                                                    false,
                                                    title = title
                                                )
                                            )
                                        }
                                    }
                                    "Events" -> {
                                        val title = context.getString(R.string.sitedetail_events)
                                        if (AppPreferences.isEventOn() && hasEvents) {
                                            add(
                                                ContentFilter(
                                                    "Events",
                                                    title,
                                                    false,
                                                    title = title
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (pageFilters != null) {
                        selectFilterTab(item, pageFilters)
                    }
                }

                "Albums" -> {

                    // Albums tab row in FilterOptions.albumFilters order, with Author and
                    // Published always added and content tabs gated as above.
                    val items =
                        context?.let { context ->
                            ArrayList<ContentFilter?>().apply {
                                FilterOptions.albumFilters.forEach { filterType ->
                                    when (filterType) {
                                        "Author" -> add(
                                            ContentFilter(
                                                "Author",
                                                context.getString(R.string.event_author),
                                                false,
                                                title = context.getString(R.string.event_author)
                                            )
                                        )
                                        "Published" -> add(
                                            ContentFilter(
                                                "Published",
                                                context.getString(R.string.social_camapign_info_published),
                                                false,
                                                title = context.getString(R.string.social_camapign_info_published)
                                            )
                                        )
                                        "Pages" -> {
                                            val pagesTitle = context.getString(R.string.common_page_plural)
                                            if (AppPreferences.isPageOn() && hasPages) {
                                                add(
                                                    ContentFilter(
                                                        "Pages",
                                                        pagesTitle,
                                                        false,
                                                        title = pagesTitle
                                                    )
                                                )
                                            }
                                        }
                                        "Albums" -> {
                                            val albumsTitle = context.getString(R.string.sitedetail_albums)
                                            if (AppPreferences.isAlbumOn() && hasAlbums) {
                                                add(
                                                    ContentFilter(
                                                        "Albums",
                                                        albumsTitle,
                                                        false,
                                                        title = albumsTitle
                                                    )
                                                )
                                            }
                                        }
                                        "Events" -> {
                                            val eventsTitle = context.getString(R.string.sitedetail_events)
                                            if (AppPreferences.isEventOn() && hasEvents) {
                                                add(
                                                    ContentFilter(
                                                        "Events",
                                                        eventsTitle,
                                                        false,
                                                        title = eventsTitle
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    if (items != null) {
                        selectFilterTab(item, items)
                    }
                }

                else -> {
                    // A null tab type becomes "" and so yields an empty option list.
                    val tabType: String = (item.tabType) ?: ""
                    val originalItems =
                        when (tabType) {
                            "Published" -> FilterOptions.dateRanges.map {
                                ContentFilter(label = it, tabType = "Published", selected = it == "Anytime")
                            }
                            "Event date" -> FilterOptions.timeDirections.map {
                                ContentFilter(label = it, tabType = "Event date", selected = it == "Future")
                            }
                            "Page type" -> FilterOptions.contentTypes.map {
                                ContentFilter(label = it, tabType = "Page type", selected = it == "All types")
                            }
                            else -> emptyList()
                        }

                    // Copied into a new ArrayList, so a later clear of filterItems cannot change
                    // originalItems.
                    filterItems = ArrayList<ContentFilter?>(originalItems)

                    applyFilterTab(item, filterItems)
                }
            }

        }
    }



    /**
     * A tab that is not selected becomes the active content type and its own tab row replaces the
     * current one; tapping a tab that is already selected runs resetFilters. Example: tapping
     * Pages sets contentType to "Pages", marks the Pages entry selected, installs the page row and
     * reloads; tapping that selected Pages entry again restores the three default tabs and
     * "AllData".
     */
    private fun selectFilterTab(
        contentFilter: ContentFilter,
        items: ArrayList<ContentFilter?>
    ) {
        if (!contentFilter.selected) {
            val tabType = contentFilter.tabType.orEmpty()
            currentTabName = tabType

            contentType = tabType

            // Every entry whose tab type matches the tapped tab is marked selected, so the new row
            // shows the active tab.
            items.forEach {
                if (it?.tabType == tabType) {
                    it?.selected = true
                }
            }

            // Events also marks its Event date entry selected and retitles it with the future
            // label, which matches Future being the default choice in the Event date options.
            if (tabType == "Events") {
                val targetIndex = items.indexOfFirst { it?.tabType == "Event date" }
                if (targetIndex != -1) {
                    items[targetIndex]?.selected = true
                    items[targetIndex]?.title = context?.getString(R.string.siteDetail_content_events_filter_eventDate_future).toString()
                }

            }

            // The whole row is swapped in one call, and selectedFilters keeps a reference to the
            // same list.
            mBinding.listViewModel?.setItems(items as ArrayList<Any?>)
            selectedFilters = items
            contentViewModel.nextPageToken = -1
            selectedFilter = null
            pendingFilter = null
            isFilterRefreshing = false

            // clearFilterLists runs before the load and empties filterParams, so the new tab loads
            // with no option filters; a content request still in progress is cancelled first so
            // the new tab's load starts on its own.
            clearFilterLists()
            if (contentViewModel.job.isActive) {
                contentViewModel.job.cancel()
            }
            loadContent(true, false, filterParams)
            showClearButton()
        } else {
            resetFilters()
        }
    }

    /**
     * Resets content paging and finds the option list for one drawer tab. Published, Event date
     * and Page type lists are built only while their cache is empty and are then stored in that
     * cache. Author and Page category pass their caches through, and applyFilterTab refills those
     * remotely.
     */
    private fun loadFilterOptions(
        item: ContentFilter,
        items: ArrayList<ContentFilter?>
    ) {
        contentViewModel.nextPageToken = -1
        var pageItems = items
        // Example: the first time Published opens, publishedFilters is empty, so it is built with
        // Anytime selected; the next time, the stored list is reused with whatever the user chose.
        if (items.isNullOrEmpty() && StringUtils.isNotNullOrEmpty(item.tabType)) {
            when (item.tabType) {
                "Published" -> {
                    // Known filter types get localized labels and any other value is shown under
                    // its raw name; without a context the result is an empty list.
                    pageItems = context?.let {
                        ArrayList<ContentFilter?>().apply {
                            FilterOptions.dateRanges.forEach { filterType ->
                                when (filterType) {
                                    "Past 24 hours" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_filter_published_past24hours),
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )

                                    "Anytime" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_filter_published_anytime),
                                            selected = true,
                                            tabType = "Published"
                                        )
                                    )

                                    "Past week" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_filter_published_pastweek),
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )

                                    "Past year" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_filter_published_pastyear),
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )

                                    "Past month" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_filter_published_pastmonth),
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )

                                    else -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = filterType,
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )
                                }
                            }
                        }
                    } ?: ArrayList()
                    // Storing the built list makes it the cache, and it is the same instance
                    // applyFilterTab shows.
                    publishedFilters = pageItems
                }

                "Event date" -> {
                    // Future starts selected and Past does not; other values keep their raw names.
                    pageItems = context?.let {
                        ArrayList<ContentFilter?>().apply {
                            FilterOptions.timeDirections.forEach { filterType ->
                                when (filterType) {
                                    "Future" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_events_filter_eventDate_future),
                                            selected = true,
                                            tabType = "Event date"
                                        )
                                    )

                                    "Past" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_events_filter_eventDate_past),
                                            selected = false,
                                            tabType = "Event date"
                                        )
                                    )

                                    else -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = filterType,
                                            selected = false,
                                            tabType = "Published"
                                        )
                                    )
                                }
                            }
                        }
                    } ?: ArrayList()
                    eventDateFilters = pageItems
                }

                "Page type" -> {
                    // All types starts selected; News and Knowledge get localized labels and any
                    // other type keeps its raw name.
                    pageItems = context?.let {
                        ArrayList<ContentFilter?>().apply {
                            FilterOptions.contentTypes.forEach { filterType ->
                                when (filterType) {
                                    "All types" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_pages_filter_pageType_allType),
                                            selected = true,
                                            tabType = "Page type"
                                        )
                                    )

                                    "News" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_pages_filter_pageType_news),
                                            selected = false,
                                            tabType = "Page type"
                                        )
                                    )

                                    "Knowledge" -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = it.resources.getString(R.string.siteDetail_content_pages_filter_pageType_knowledge),
                                            selected = false,
                                            tabType = "Page type"
                                        )
                                    )

                                    else -> add(
                                        ContentFilter(
                                            filterType = filterType,
                                            label = filterType,
                                            selected = false,
                                            tabType = "Page type"
                                        )
                                    )
                                }
                            }
                        }
                    } ?: ArrayList()
                    pageTypeFilters = pageItems
                }
            }
        }
        // The clear button appears as soon as any drawer tab opens, so resetFilters is always one
        // tap away.
        showClearButton()
        applyFilterTab(item, pageItems)
    }

    /**
     * Content-list state for no network: the refresh spinner stops, the list hides and the no-data
     * block shows the connection message.
     */
    private fun showConnectionError() {
        // Pull-to-refresh stays enabled, so a swipe calls loadContent(true) and retries.
        mBinding.swipeRefresh.isEnabled = true
        mBinding.swipeRefresh.isRefreshing = false

        UiHelper.hideView(mBinding.recyclerView)

        val throwable = Throwable("ERROR_INTERNETCONNECTION")
        // The no-data block is a LinearLayout in this binding, so it is shown here and the error
        // texts are filled as showErrorView would for a first load.
        UiHelper.showView(mBinding.rLayoutNodataAvailable)
        showErrorViewDetailed(
            throwable,
            0,
            null,
            mBinding.noresultstextview,
            mBinding.noresultstextviewText,
            false
        )
    }


    /**
     * The fragment is passed twice to ContentAdapter; it implements both
     * IRecyclerViewClickListener and OnShowAllClickListener. The guard skips the adapter setup
     * when there is no activity, but the scroll listener is added either way.
     */
    private fun setupRecyclerView() {
        if (activity != null) {
            mBinding.adapter = ContentAdapter(this, this)

            mBinding.recyclerView.apply {
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
            }

            // Clearing the pool keeps view holders from an earlier adapter from being reused with
            // this one.
            mBinding.recyclerView.recycledViewPool.clear()
        }

        // Loads the next page when the list is scrolled to its end
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll that reaches the bottom asks for more, and every such
                // scroll event there makes another loadContent(false) call.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadContent(false)
                }
            }
        })
    }


    /**
     * Requests content for the current contentType: "Events" uses loadEvents, which takes no
     * filters, while any other type goes to loadContent with the filters. Without a network the
     * connection error shows whatever isTabChange is; without a context nothing happens.
     */
    fun loadContent(hardBoolean: Boolean = false, isTabChange: Boolean = false, filters: HashMap<String, Any?> = HashMap()) {
        if (context == null) return

        if (AppUtils.isNetworkAvailable()) {
            if(contentType == "Events")
            {
                contentViewModel.loadEvents(
                    hardRefresh = hardBoolean,
                    isTabChange = isTabChange,
                    siteId = SiteDashboardBaseFragment.siteid_atDashboard
                )
            }else
            {
                contentViewModel.loadContent(
                    hardRefresh = hardBoolean,
                    siteId = SiteDashboardBaseFragment.siteid_atDashboard,
                    type = contentType,
                    isTabChange = isTabChange,
                    filter = filters
                )

            }
        } else {
            if (isTabChange) {
                showConnectionError()
            } else {
               showConnectionError()

            }
        }
    }


    /**
     * Default tab row: up to three entries in the order Pages, Events, Albums, each only when its
     * app switch and its site flag are both on, and all unselected. Example: with hasEvents false
     * the row is Pages and Albums. requireContext throws if the fragment is detached.
     */
    private fun buildFilterTabs() {
        val context = this.requireContext()

            // Add standard tabs based on availability
            val pageFilters = ArrayList<ContentFilter?>().apply {
                if (AppPreferences.isPageOn() && hasPages) {
                    add(ContentFilter("Pages",
                        context.resources.getString(R.string.common_page_plural), false))
                }
                if (AppPreferences.isEventOn() && hasEvents) {
                    add(ContentFilter("Events",
                        context.resources.getString(R.string.sitedetail_events), false))
                }
                if (AppPreferences.isAlbumOn() && hasAlbums) {
                    add(ContentFilter("Albums",
                        context.resources.getString(R.string.sitedetail_albums), false))
                }
            }

            // listViewModel is set in onViewCreated before the first call; if it were missing, the
            // safe call would skip the update without any error.
            mBinding.listViewModel?.setItems(pageFilters as ArrayList<Any?>)


    }

    /**
     * Drawer state with options ready: the list shows while the loading layout and the error text
     * hide.
     */
    private fun showFilterList() {
        UiHelper.hideView(filterLoadingLayout)
        UiHelper.showView(filtersDataRecyclerview)
        UiHelper.hideView(errorFilterTextView)
    }

    /**
     * The error text is hidden even when the fragment is not added; the shimmer starts only while
     * it is added.
     */
    private fun showSkeleton() {
        UiHelper.hideView(errorFilterTextView)
        if (isAdded) {
            UiHelper.showView(skeletonLayout)
            skeletonLayout.startShimmer()
        }
    }


    private fun showClearButton() {
        UiHelper.showView(mBinding.clearButton)
        // The button is tinted with the brand colour each time it is shown.
        mBinding.clearButton.setTextColor(AppPreferences.getBrandColorInt())
    }

    /**
     * Returns to the unfiltered state: default tabs, clear button hidden, "AllData", paging
     * restarted, all option caches emptied, then a hard reload.
     */
    fun resetFilters() {
        buildFilterTabs()
        UiHelper.hideView(mBinding.clearButton)
        contentType = "AllData"
        contentViewModel.nextPageToken = -1
        selectedFilter = null
        pendingFilter = null
        clearFilterLists()
        loadContent(true)
    }

    /**
     * Lists are cleared in place, so any list that shares an instance with them, for example
     * filterItems after a Published tab was shown, is emptied too; currentTabType and filterParams
     * are reset with them.
     */
    private fun clearFilterLists() {
        filterItems.clear()
        pageTypeFilters.clear()
        pageCategoryFilters.clear()
        publishedFilters.clear()
        eventDateFilters.clear()
        authorFilters.clear()
        currentTabType = null
        filterParams.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated through data binding with the view's lifecycle owner, so LiveData
        // bound in the layout updates only while the view exists.
        mBinding = DataBindingUtil.inflate<SfFragmentSiteDashboardContentBinding>(
            inflater, R.layout.sf_fragment_site_dashboard_content, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // First access of contentViewModel, which creates it.
        mBinding.viewModel = contentViewModel
        return mBinding.root
    }

    /**
     * Order matters here: listViewModel has to exist before buildFilterTabs fills it, the drawer
     * views have to be bound before any listener uses them, and the content adapter has to exist
     * before the first load returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapter for the horizontal tab row that buildFilterTabs and selectFilterTab fill.
        mBinding.listViewModel = MultiViewAdapter(this, 2)
        mBinding.filterTabsRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Missing keys default to true; with no arguments at all, the shared flags keep whatever
        // an earlier instance left in them.
        arguments?.let { args ->
            hasPages = args.getBoolean("hasPages", true)
            hasEvents = args.getBoolean("hasEvents", true)
            hasAlbums = args.getBoolean("hasAlbums", true)
        }
        buildFilterTabs()
        mBinding.clearButton.setOnClickListener {
            resetFilters()
        }

        // The !! operators throw NullPointerException if the activity has not created its drawer
        // views yet.
        val filterCloseView = navigationDrawerActivity.closeDrawerButton!!
        filterCancelTextView = navigationDrawerActivity.filterCancelTextView!!
        drawerSearchLayout = navigationDrawerActivity.searchLayout!!
        filtersDataRecyclerview = navigationDrawerActivity.filtersRecyclerView!!
        errorFilterTextView = navigationDrawerActivity.errorFilterTextView!!
        skeletonLayout = navigationDrawerActivity.skeletonLayout!!
        editTextFilterSearch = navigationDrawerActivity.searchFilterEditText!!
        filterLoadingLayout = navigationDrawerActivity.filterLoadingLayout!!
        clearFilterSearch = navigationDrawerActivity.clearFilterSearchButton!!
        // Closing the drawer hides the keyboard first, so it does not stay over the content list.
        filterCloseView.setOnClickListener {
            hideKeyboard()
            navigationDrawerActivity.drawerLayout?.closeDrawer(GravityCompat.END)
        }
        clearFilterSearch.setOnClickListener {
            clearSearchText()
        }
        filterCancelTextView.setOnClickListener {
            resetFilterSearch()
            hideKeyboard()
        }
        // Returning false lets the field handle the touch as usual; the listener only restores the
        // focusability that resetFilterSearch turned off and shows the cancel text.
        editTextFilterSearch.setOnTouchListener { _, _ ->
            editTextFilterSearch.isFocusableInTouchMode = true
            editTextFilterSearch.isFocusable = true
            UiHelper.showView(filterCancelTextView)
            false
        }
        // The drawer list gets the adapter and the layout manager that setFilterScrollListener
        // later reuses for paging.
        filterAdapter = PeopleTabAdapter(this, filterItems)
        filterLinearLayoutManager = LinearLayoutManager(activity)
        filtersDataRecyclerview.layoutManager = filterLinearLayoutManager
        filtersDataRecyclerview.adapter = filterAdapter

        val searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear icon shows only when there is text; every change, an empty one included,
            // starts a new options request.
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                if (query.isEmpty()) {
                    UiHelper.hideView(clearFilterSearch)
                } else {
                    UiHelper.showView(clearFilterSearch)
                }
                applySearch(query)
            }
        }
        filterSearchWatcher = searchWatcher
        editTextFilterSearch.addTextChangedListener(searchWatcher)
        // Both flows are collected in the view's lifecycleScope, so collection stops when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs in the view's lifecycleScope, so both stop when the view is
            // destroyed.
            filterViewModel.errorLiveData.collect { throwable ->
                handleLoadError(throwable)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only an explicit false reacts, hiding the skeleton and showing the loading layout;
            // true and null are ignored.
            filterViewModel.loadCompleteLiveData.collect { isComplete ->
                if (isComplete == false) {
                    hideSkeleton()
                    showFilterResults()
                }
            }
        }


        // The content adapter and the end-of-list listener are set up before the first load.
        setupRecyclerView()


        // First load, hard and unfiltered, for the current contentType.
        loadContent(true)

        // Each emission stops the refresh spinner and replaces the adapter's items; the adapter is
        // null-safe here, so an emission with no adapter is dropped.
        contentViewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            mBinding.swipeRefresh.isRefreshing = false
            mBinding.adapter?.setItems(items as ArrayList<Any?>)
        }


        // Pull-to-refresh reloads the current contentType with an empty filter map.
        mBinding.swipeRefresh.setOnRefreshListener {
            loadContent(true)
        }
    }

    /**
     * The watcher is removed because the search field belongs to the activity. contentType is
     * shared through the companion and is reset so the next instance starts with all content.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        filterSearchWatcher?.let { editTextFilterSearch.removeTextChangedListener(it) }
        filterSearchWatcher = null
        contentType = "AllData"
    }


    /**
     * Opens the full list for one event group. Known header keys map to localized titles; anything
     * else, null included, gets the literal "This month". Example: "next_week" takes its title
     * from the next-week string, while the raw "next_week" key is still sent as the filter extra.
     */
    override fun onShowAllClick(items: ListOfItems?) {
        // Map header key to a readable title if available
        val header: String = when (items?.header) {
            "this_week" -> context?.getString(R.string.events_this_week).toString()
            "this_month" -> context?.getString(R.string.events_this_month).toString()
            "next_week" -> context?.getString(R.string.siteDetail_content_events_filter_nextWeek).toString()
            "after_this_month" -> context?.getString(R.string.events_later).toString()
            else -> "This month"
        }

        // Without an activity nothing starts; the title travels in its own Bundle under tile_data,
        // next to the tile type, site id and raw header key.
        activity?.let { ctx ->
            val intent = Intent(ctx, HomeShowAllActivity::class.java).apply {
                putExtra("tile_type", 21)
                putExtra("site_id", SiteDashboardBaseFragment.siteid_atDashboard)
                putExtra("filter",items?.header)
                val tile = Bundle()
                tile.putString("tile_tile", header)
                putExtra("tile_data", tile)
            }
            startActivity(intent)
        }
    }

}
