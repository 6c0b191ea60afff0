/*
 * Shows a site's content list under a horizontal row of filter tabs, plus a searchable, paged list
 * of filter options in the host activity's end-side drawer. Tab taps arrive in onItemClick.
 * Top-level tabs go to selectTab, which rewrites the tab row, resets paging and reloads through
 * loadContent. Sub-filter tabs go through showTabOptions to applyFilterTab, which opens the drawer
 * and either shows a fixed list or starts a search whose results come back through flows collected
 * in onViewCreated. Drawer views are copied from the activity in onViewCreated, so drawer methods
 * need that to have run first.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.util2.EndlessScrollListener
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import app.attending.PeopleTabAdapter
import app.databinding3.FavoriteFilesBinding as FragmentSiteDashboardContentBinding
import app.filters.ContentScrollListener
import app.filters.FilterOptions
import app.filters.LoadMoreTask
import app.filters.SiteContentAdapter
import app.filters.SiteContentViewModel
import app.content.SiteContentFilterViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import app.content3.ContentItem
import app.content.model.ContentListPayload
import app.net.AppPreferences
import strings.StringUtils
import adapter2.ContentAdapter
import app.util.UiHelper

/**
 * Serves as the click listener for both adapters it builds, so onItemClick receives ContentItem
 * rows and ContentFilter tabs or options alike; any other item type is ignored.
 */
@Suppress("DEPRECATION")
class SiteDashboardContentFragment : BaseFragment(), IRecyclerViewClickListener<Any> {

    /**
     * Assigned in onCreateView; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentSiteDashboardContentBinding
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so it lives
     * as long as the fragment's view model store.
     */
    private val sitesViewModel: SiteContentFilterViewModel by lazy { ViewModelProvider(this, RepositoryViewModelFactory("siteContentFilterRepository", 2))[SiteContentFilterViewModel::class.java] }
    /**
     * Gives the JVM getter a different name so it does not clash with the explicit
     * getContentViewModel function below.
     */
    @get:JvmName("lazyContentViewModel")
    private val contentViewModel: SiteContentViewModel by lazy { ViewModelProvider(this, RepositoryViewModelFactory("siteDashboardContentRepository", 2))[SiteContentViewModel::class.java] }
    /**
     * Casts on first use and throws if the host is any other activity; onViewCreated relies on it
     * to reach the drawer views.
     */
    private val navigationActivity: NavigationDrawerActivity by lazy { requireActivity() as NavigationDrawerActivity }
    /** The hosting drawer activity, or null while detached or hosted elsewhere. */
    val navigationDrawerActivity: NavigationDrawerActivity? get() = activity as? NavigationDrawerActivity

    fun getContentViewModel(): SiteContentViewModel = contentViewModel

    fun getSiteViewModel(): SiteContentFilterViewModel = sitesViewModel

    /**
     * These views belong to the host activity's drawer and are copied in onViewCreated; using them
     * before that throws.
     */
    lateinit var filterCancelTextView: TextView
    lateinit var drawerSearchLayout: RelativeLayout
    lateinit var filtersDataRecyclerview: RecyclerView
    lateinit var errorFilterTextView: TextView
    lateinit var skeletonLayout: ShimmerFrameLayout
    lateinit var editTextFilterSearch: EditText
    lateinit var filterLoadingLayout: RelativeLayout
    lateinit var clearFilterSearch: ImageButton

    /**
     * Shows the drawer's option list; built over filterOptions in onViewCreated and refilled with
     * addFilterItemToTop whenever filterOptions is replaced.
     */
    var filterAdapter: PeopleTabAdapter? = null
    /**
     * Created in onViewCreated; setupEndlessScroll needs it, so it must not be called earlier.
     */
    private lateinit var filterLinearLayoutManager: LinearLayoutManager
    private var endlessScrollListener: LoadMoreTask? = null
    private var filterSearchWatcher: TextWatcher? = null

    /**
     * Set to true by resetAndReload when the user types in the drawer; applyFilterTab sets it back
     * to false, and showNoResults keeps searchQuery only while it is true.
     */
    var isFromSearch = false
    var searchQuery = ""
    var currentFilterList = ArrayList<ContentFilter>()
    /**
     * The list the drawer currently shows. It gets reassigned to point at authorOptions,
     * pageCategoryOptions or a fixed list, so clearing it also empties whichever of those it
     * points to at the time.
     */
    var filterOptions = ArrayList<ContentFilter>()
    /**
     * Fixed option lists for the Page type, Published and Event date tabs; showTabOptions fills
     * one when it is empty, and clearFilterLists empties all of them.
     */
    private var pageTypeOptions = ArrayList<ContentFilter>()
    /**
     * Remote results from the view model flows build up here page by page; applyFilterTab and
     * resetAndReload clear it before a new request so results from different searches do not mix.
     */
    val pageCategoryOptions = ArrayList<ContentFilter>()
    private var publishedOptions = ArrayList<ContentFilter>()
    private var eventDateOptions = ArrayList<ContentFilter>()
    val authorOptions = ArrayList<ContentFilter>()
    var selectedFilterTab: ContentFilter? = null
    /**
     * Chooses which remote search the drawer's search box drives: "Author" sends queries to
     * searchContent, and anything else, including null, sends them to the category load.
     */
    private var activeTabType: String? = null
    /**
     * The filter map that selectTab hands to loadContent; clearFilterLists empties it.
     */
    val activeFilters = HashMap<String, String?>()
    /**
     * Both this and selectedFilterTab are reset to null by resetFilters and by selectTab.
     */
    var pendingFilterTab: ContentFilter? = null
    /**
     * Starts as "Pages"; selectTab sets it together with currentFilterType to the tapped tab's
     * type.
     */
    var currentTabType: String = "Pages"

    /**
     * These live in the companion object, so every instance shares them and they keep their values
     * after the view is destroyed; onDestroyView resets only currentFilterType.
     */
    companion object {
        /**
         * Start offset for drawer searches. resetAndReload sets it to 0, while the Page category
         * branch of applyFilterTab sends whatever value it holds at that moment.
         */
        var pageOffset = 0
        var isPageLoading = false
        var isRefreshing = false
        /**
         * The tab-availability flags are read from the fragment's arguments in onViewCreated; a
         * missing argument counts as true.
         */
        var hasPages = false
        var hasEvents = false
        var hasAlbums = false
        /**
         * The content type passed to contentViewModel.loadContent; "AllData" means no top-level
         * tab is selected.
         */
        var currentFilterType = "AllData"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSiteDashboardContentBinding>(
            inflater,
            R.layout.fragment_site_dashboard_content,
            container,
            false
        )

        // Ties the binding to the view lifecycle, so LiveData used in the layout updates only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        mBinding = binding
        // The layout reads contentViewModel directly, so it is set before the root view is
        // returned.
        mBinding.contentViewModel = contentViewModel
        return mBinding.root
    }

    /**
     * The order here matters. The availability flags are read before populateTabs builds the tab
     * row. The drawer views are copied before any listener or adapter uses them. Flows and
     * observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.contentAdapter = ContentAdapter(this)
        // The content tab row scrolls horizontally.
        mBinding.listView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        arguments?.let {
            hasPages = it.getBoolean("hasPages", true)
            hasEvents = it.getBoolean("hasEvents", true)
            hasAlbums = it.getBoolean("hasAlbums", true)
        }
        populateTabs()
        mBinding.clearButton.setOnClickListener {
            resetFilters()
        }
        // Borrows the drawer's widgets from the host activity; this fragment only attaches
        // listeners to them and does not create them.
        val filterBackButton = navigationActivity.closeDrawerButton
        filterCancelTextView = navigationActivity.filterCancelTextView
        drawerSearchLayout = navigationActivity.searchLayout
        filtersDataRecyclerview = navigationActivity.filtersDataRecyclerView
        errorFilterTextView = navigationActivity.errorFilterTextView
        skeletonLayout = navigationActivity.skeletonLayout
        editTextFilterSearch = navigationActivity.searchFilter
        filterLoadingLayout = navigationActivity.filterLoadingLayout
        clearFilterSearch = navigationActivity.clearFilterSearch

        // The drawer's back button and the cancel text both leave search mode the same way.
        filterBackButton.setOnClickListener {
            exitSearchMode()
        }

        clearFilterSearch.setOnClickListener {
            clearSearchText()
        }

        filterCancelTextView.setOnClickListener {
            exitSearchMode()
        }

        // Focus is turned back on at touch because exitSearchMode switches focusability off.
        // Returning false lets the EditText still handle the touch itself.
        editTextFilterSearch.setOnTouchListener { _, _ ->
            editTextFilterSearch.isFocusableInTouchMode = true
            editTextFilterSearch.requestFocus()
            val inputMethodManager = editTextFilterSearch.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editTextFilterSearch, 0)
            false
        }

        filterAdapter = PeopleTabAdapter(this, filterOptions)
        filterLinearLayoutManager = LinearLayoutManager(activity)
        filtersDataRecyclerview.layoutManager = filterLinearLayoutManager
        filtersDataRecyclerview.adapter = filterAdapter
        // Only edits made while the box has focus restart a search, so text changed by
        // exitSearchMode does not trigger a load. For example, typing "ab" shows the loading row
        // and reloads with offset 0 and query "ab".
        val searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                if (query.isEmpty()) {
                    UiHelper.hideView(clearFilterSearch)
                } else {
                    UiHelper.showView(clearFilterSearch)
                }
                if (editTextFilterSearch.hasFocus()) {
                    showFilterLoading()
                    resetAndReload(query)
                }
            }
        }
        // Kept so onDestroyView can remove it. The EditText belongs to the activity and outlives
        // this view, so a leftover watcher would keep firing.
        filterSearchWatcher = searchWatcher
        editTextFilterSearch.addTextChangedListener(searchWatcher)
        // Each emission is appended to authorOptions, so successive pages add up. An empty
        // emission shows the no-results text for the current searchQuery instead. catch handles
        // errors from upstream, after which collection ends.
        viewLifecycleOwner.lifecycleScope.launch {
            sitesViewModel.authorFilters
                .catch { showLoadError(it) }
                .collect { authors ->
                    if (authors.isEmpty()) {
                        showNoResults(searchQuery)
                    } else {
                        authorOptions.addAll(authors)
                        // filterOptions now points at the same list as authorOptions, so a later
                        // clear of either empties both.
                        filterOptions = authorOptions
                        hideSkeleton()
                        showFilterResults()
                        filterAdapter?.addFilterItemToTop(null, filterOptions)
                    }
                }
        }
        // Works the same way as the author collector, but for page categories. Its results land in
        // pageCategoryOptions, which filterOptions then points to.
        viewLifecycleOwner.lifecycleScope.launch {
            sitesViewModel.pageCategoryFilters
                .catch { showLoadError(it) }
                .collect { categories ->
                    if (categories.isEmpty()) {
                        showNoResults(searchQuery)
                    } else {
                        pageCategoryOptions.addAll(categories)
                        filterOptions = pageCategoryOptions
                        hideSkeleton()
                        showFilterResults()
                        filterAdapter?.addFilterItemToTop(null, filterOptions)
                    }
                }
        }
        // The list is set up before the first load, so the first results have an adapter and
        // scroll listener in place.
        setupRecyclerView()
        loadContent(isInitialLoad = true)

        // Any emission stops the pull-to-refresh spinner; a null or empty list shows the no-data
        // layout, otherwise the content list is shown.
        contentViewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            mBinding.refreshLayout.isRefreshing = false
            if (items.isNullOrEmpty()) {
                UiHelper.showView(mBinding.rLayoutNodataAvailable)
            } else {
                UiHelper.hideView(mBinding.rLayoutNodataAvailable)
                UiHelper.showView(mBinding.recyclerView)
            }
        }

        // Only Throwable states are handled here; any other state value is ignored.
        contentViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is Throwable) {
                mBinding.refreshLayout.isEnabled = true
                mBinding.refreshLayout.isRefreshing = false
                UiHelper.hideView(mBinding.recyclerView)
                showErrorView(state, 0, mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
            }
        }

        // Pull to refresh drops every filter and reloads from the start.
        mBinding.refreshLayout.setOnRefreshListener {
            resetFilters()
        }
    }

    // --- Data Loading & Logic ---

    fun loadContent(isInitialLoad: Boolean = false,
                    isLoadMore: Boolean = false,
                    filters: HashMap<String, String?> = HashMap()) {
        // Does nothing while detached, when context is null; when offline, the error view is shown
        // and the view model is never called.
        context?.let {
            if (!AppUtils.isNetworkAvailable()) {
                showNetworkError()
                return
            }

            // The site id comes from the dashboard's shared value, and currentFilterType, set by
            // selectTab or resetFilters, selects the content type.
            contentViewModel.loadContent(
                siteId = SiteDashboardBaseFragment.siteid_atDashboard,
                type = currentFilterType,
                filter = filters,
                isInitialLoad = isInitialLoad,
                isLoadMore = isLoadMore
            )
        }
    }

    /**
     * Rebuilds the top tab row from the three availability flags; requireContext throws if the
     * fragment is detached.
     */
    fun populateTabs() {
        val tabs = FilterOptions.getContentTabs(
            requireContext(),
            SiteDashboardContentFragment.hasPages,
            SiteDashboardContentFragment.hasEvents,
            SiteDashboardContentFragment.hasAlbums
        )
        mBinding.contentAdapter?.updateItems(tabs)
    }

    /**
     * Returns to the unfiltered state with default tabs, a hidden clear button, type "AllData",
     * page -1 and empty option lists, then loads from the start. Pull to refresh, the clear button
     * and re-tapping a selected top-level tab all end up here.
     */
    fun resetFilters() {
        populateTabs()
        UiHelper.hideView(mBinding.clearButton)

        currentFilterType = "AllData"
        contentViewModel.currentPage = -1
        selectedFilterTab = null
        pendingFilterTab = null
        clearFilterLists()

        loadContent(isInitialLoad = true)
    }

    /**
     * ContentItem rows open the detail screen. ContentFilter items are routed by tabType: Pages,
     * Events and Albums replace the tab row through selectTab; Author and Page category open a
     * remote, searchable drawer list; Published, Event date and Page type open fixed lists; any
     * other type takes its options from the filter view model.
     */
    override fun onItemClick(item: Any?) {
        when (item) {
            is ContentItem -> {
                // Matching ignores case, so "Event" maps to "EventDetail"; an unknown type sends
                // an empty contentType.
                val type = when {
                    "page".equals(item.type, ignoreCase = true) -> "PageDetail"
                    "event".equals(item.type, ignoreCase = true) -> "EventDetail"
                    "album".equals(item.type, ignoreCase = true) -> "AlbumDetail"
                    else -> ""
                }
                activity?.let {
                    startActivity(
                        Intent(it, DetailActivity_All::class.java).apply {
                            putExtra("contentType", type)
                            putExtra("showApprovreject", false)
                            putExtra("title", item.title)
                            putExtra("contentId", item.contentId)
                            putExtra("mediaid", "")
                            putExtra("siteId", SiteDashboardBaseFragment.siteid_atDashboard)
                            putExtra("screenName", "site_content")
                        }
                    )
                }
            }
            is ContentFilter -> {
                when (item.tabType) {
                    "Page type" -> showTabOptions(item, pageTypeOptions)
                    "Event date" -> showTabOptions(item, eventDateOptions)
                    "Published" -> showTabOptions(item, publishedOptions)
                    "Pages" -> {
                        // When detached, context is null, the filter list stays null and the tap
                        // does nothing.
                        val filters = context?.let {
                            FilterOptions.getPagesTabsOptions(it, hasPages, hasEvents, hasAlbums)
                        }
                        if (filters != null) {
                            selectTab(item, filters)
                        }
                    }
                    "Page category" -> {
                        // Search mode is closed first so an earlier query and focus do not carry
                        // over into the new list.
                        exitSearchMode()
                        showTabOptions(item, pageCategoryOptions)
                    }
                    "Albums" -> {
                        val filters = context?.let {
                            FilterOptions.getAlbumsTabsOptions(it, hasPages, hasEvents, hasAlbums)
                        }
                        if (filters != null) {
                            selectTab(item, filters)
                        }
                    }
                    "Author" -> {
                        exitSearchMode()
                        showTabOptions(item, authorOptions)
                    }
                    "Events" -> {
                        val filters = context?.let {
                            FilterOptions.getEventsTabsOptions(it, hasPages, hasEvents, hasAlbums)
                        }
                        if (filters != null) {
                            selectTab(item, filters)
                        }
                    }
                    else -> {
                        // A null tabType is looked up as an empty string.
                        val options = sitesViewModel.getFilterOptions(item.tabType ?: "")
                        filterOptions = options
                        applyFilterTab(item, options)
                    }
                }
            }
        }
    }

    /**
     * Sets the drawer title and opens the drawer on the end side, then branches. Author and Page
     * category show the search box and skeleton, clear old results and request data that arrives
     * through the flows collected in onViewCreated. Any other tab shows the given list at once.
     */
    fun applyFilterTab(item: ContentFilter, filterOptions: ArrayList<ContentFilter>) {
        navigationActivity.titleView?.text = item.label
        navigationActivity.drawerLayout?.openDrawer(Gravity.END)
        when (item.tabType) {
            "Author" -> {
                UiHelper.showView(drawerSearchLayout)
                UiHelper.hideView(filtersDataRecyclerview)
                showSkeleton()
                isPageLoading = false
                activeTabType = "Author"
                isFromSearch = false
                authorOptions.clear()
                // The author request opens with offset -1 and an empty query, while typed searches
                // start from pageOffset 0 in resetAndReload.
                sitesViewModel.searchContent(-1, "")
            }
            "Page category" -> {
                UiHelper.showView(drawerSearchLayout)
                UiHelper.hideView(filtersDataRecyclerview)
                showSkeleton()
                isPageLoading = false
                activeTabType = "Page category"
                isFromSearch = false
                pageCategoryOptions.clear()
                // The !! throws if the dashboard has no site id.
                sitesViewModel.loadSiteContent(SiteDashboardBaseFragment.siteid_atDashboard!!, ContentListPayload(currentPage = pageOffset, isSearchContent = true, searchContent = ""))
            }
            else -> {
                this.filterOptions = filterOptions
                UiHelper.hideView(drawerSearchLayout)
                hideSkeleton()
                showFilterResults()
                filterAdapter?.addFilterItemToTop(null, this.filterOptions)
            }
        }
    }

    /**
     * Resets the content page, substitutes a fixed list when the given one is empty, shows the
     * clear button and hands the result to applyFilterTab. For example, the first Published tap
     * finds publishedOptions empty and fills it; later taps reuse it until clearFilterLists
     * empties it again.
     */
    fun showTabOptions(item: ContentFilter, options: ArrayList<ContentFilter>) {
        contentViewModel.currentPage = -1
        // Built-in option lists are created on first use
        val filterOptions = if (options.isNullOrEmpty() && StringUtils.isNotEmpty(item.tabType)) {
            when (item.tabType) {
                "Published" -> {
                    // When detached, an empty list is used instead.
                    publishedOptions = context?.let { FilterOptions.getPublishedOptions(it) } ?: ArrayList()
                    publishedOptions
                }
                "Event date" -> {
                    eventDateOptions = context?.let { FilterOptions.getEventDateOptions(it) } ?: ArrayList()
                    eventDateOptions
                }
                "Page type" -> {
                    pageTypeOptions = context?.let { FilterOptions.getPageTypeTabsOptions(it) } ?: ArrayList()
                    pageTypeOptions
                }
                else -> options
            }
        } else {
            options
        }
        updateClearButton()
        applyFilterTab(item, filterOptions)
    }

    /**
     * Clearing the text fires the watcher; if the box has focus, that runs a fresh search with an
     * empty query.
     */
    fun clearSearchText() {
        UiHelper.hideView(clearFilterSearch)
        editTextFilterSearch.text.clear()
    }

    /**
     * Focusability is turned off before the text is cleared, because the watcher only searches
     * while the box has focus. clearFocus is posted so it runs after the work already queued on
     * the UI thread.
     */
    fun exitSearchMode() {
        editTextFilterSearch.isFocusableInTouchMode = false
        editTextFilterSearch.isFocusable = false
        editTextFilterSearch.setText(null)
        UiHelper.hideView(filterCancelTextView)
        UiHelper.hideView(clearFilterSearch)
        editTextFilterSearch.post {
            editTextFilterSearch.clearFocus()
        }
    }

    /**
     * Tapping a tab that is already selected resets everything. Otherwise this marks the matching
     * options, preselects Event date for Events, shows the list as the new tab row, resets paging
     * and lists, cancels any running load and reloads. For example, tapping Events sets
     * currentFilterType to "Events" before loadContent reads it.
     */
    fun selectTab(item: ContentFilter, filterOptions: ArrayList<ContentFilter>) {
        if (item.selected) {
            resetFilters()
            return
        }
        val tabType = item.tabType ?: ""
        currentTabType = tabType
        currentFilterType = tabType
        // Mark the chosen tab as selected
        filterOptions.forEach { option ->
            option?.let {
                // Only options whose tabType equals the tapped type are marked; the others keep
                // whatever flag they had.
                if (it.tabType == tabType) {
                    it.selected = true
                }
            }
        }
        if (currentTabType == "Events") {
            val discoveryItem = filterOptions.find { it?.tabType == "Event date" }
            discoveryItem?.let {
                it.selected = true
                // For Events, the Event date option is preselected and relabelled with the
                // future-events text.
                it.title = context?.getString(R.string.siteDetail_content_events_filter_eventDate_future).toString()
            }
        }
        mBinding.contentAdapter?.updateItems(filterOptions)

        // Stores the same list object that was just shown as the tab row.
        currentFilterList = filterOptions
        contentViewModel.currentPage = -1
        selectedFilterTab = null
        pendingFilterTab = null
        isPageLoading = false
        clearFilterLists()

        // Stops the view model's running job so the previous load does not keep running alongside
        // the new one.
        if (contentViewModel.job.isActive) {
            contentViewModel.job.cancel()
        }
        // Load data based on selection
        loadContent(isInitialLoad = true, filters = activeFilters)

        // Update UI (e.g. clear buttons)
        updateClearButton()
    }

    /**
     * filterOptions may point at authorOptions or pageCategoryOptions, but every list ends up
     * empty here anyway. The active search type is also forgotten, so a later typed search goes to
     * categories until Author is reopened.
     */
    fun clearFilterLists() {
        filterOptions.clear()
        pageTypeOptions.clear()
        pageCategoryOptions.clear()
        publishedOptions.clear()
        eventDateOptions.clear()
        authorOptions.clear()
        activeTabType = null
        activeFilters.clear()
    }

    fun updateClearButton() {
        // The clear button is shown in the brand colour from preferences.
        UiHelper.showView(mBinding.clearButton)
        mBinding.clearButton.setTextColor(AppPreferences.getBrandColor())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the watcher from the activity-owned EditText and resets the shared type; the
        // other companion values keep theirs.
        filterSearchWatcher?.let { editTextFilterSearch.removeTextChangedListener(it) }
        filterSearchWatcher = null
        currentFilterType = "AllData"
    }

    // --- UI Helpers ---

    fun showSkeleton() {
        // The error text is hidden in every case; the shimmer starts only while the fragment is
        // attached.
        UiHelper.hideView(errorFilterTextView)
        if (isAdded) {
            UiHelper.showView(skeletonLayout)
            skeletonLayout.startShimmer()
        }
    }

    fun hideSkeleton() {
        // Skipped when detached, so a late flow emission does not touch the shimmer.
        if (isAdded) {
            UiHelper.hideView(skeletonLayout)
            skeletonLayout.stopShimmer()
        }
    }

    fun showFilterResults() {
        // Swaps the loading row and error text for the filter list.
        UiHelper.hideView(filterLoadingLayout)
        UiHelper.showView(filtersDataRecyclerview)
        UiHelper.hideView(errorFilterTextView)
    }

    /** A filter page has arrived: the loading row gives way to the filter list. */
    fun hideLoader() {
        showFilterResults()
    }

    fun showNoResults(query: String) {
        // Hides the list and loading row and shows the error text.
        UiHelper.hideView(filterLoadingLayout)
        UiHelper.hideView(filtersDataRecyclerview)
        UiHelper.showView(errorFilterTextView)
        // The query is HTML-escaped before being wrapped in bold tags, so text such as a<b shows
        // literally as a<b instead of being read as markup.
        val safeQuery = TextUtils.htmlEncode(query)
        // The flagged fromHtml overload exists only from API 24; older versions use the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            errorFilterTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + safeQuery + "</b>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            errorFilterTextView.text = Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + safeQuery + "</b>")
        }
        hideSkeleton()
        // This empties whichever list filterOptions currently points to.
        filterOptions.clear()
        // Keeps the typed query only for searches the user started; otherwise it is forgotten.
        if (!isFromSearch) {
            searchQuery = ""
        }
    }

    fun showNetworkError() {
        mBinding.refreshLayout.isEnabled = true
        mBinding.refreshLayout.isRefreshing = false
        UiHelper.hideView(mBinding.recyclerView)
        // Builds the error from the same fixed message text that showLoadError checks for.
        showErrorView(
            Throwable("ERROR_INTERNETCONNECTION"),
            0,
            mBinding.rLayoutNodataAvailable,
            mBinding.noresultstextview,
            mBinding.noresultstextviewText
        )
    }

    fun setupRecyclerView() {
        // The adapter is created only while attached; the scroll listener is added either way.
        activity?.let {
            mBinding.siteContentAdapter = SiteContentAdapter(this, 0)
            mBinding.recyclerView.setHasFixedSize(true)
            mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            mBinding.recyclerView.recycledViewPool.clear()
        }
        mBinding.recyclerView.addOnScrollListener(ContentScrollListener(this, 1))
    }

    fun setupEndlessScroll(filterType: String) {
        // The cast throws unless LoadMoreTask is an EndlessScrollListener.
        endlessScrollListener = LoadMoreTask(this, filterType, filterLinearLayoutManager)
        filtersDataRecyclerview.addOnScrollListener(endlessScrollListener as EndlessScrollListener)
    }

    fun hideKeyboard() {
        AppUtils.hideKeyboard(editTextFilterSearch)
    }

    /**
     * Starts a drawer search over: offset 0, loading flag off, marked as user search, routed by
     * activeTabType. The query is recorded so showNoResults can display it. For example, typing
     * "ma" in the Author drawer clears authorOptions and calls searchContent(0, "ma").
     */
    private fun resetAndReload(query: String) {
        pageOffset = 0
        isPageLoading = false
        isFromSearch = true
        if (activeTabType == "Author") {
            authorOptions.clear()
            sitesViewModel.searchContent(pageOffset, query)
        } else {
            pageCategoryOptions.clear()
            // The !! throws if the dashboard has no site id.
            sitesViewModel.loadSiteContent(SiteDashboardBaseFragment.siteid_atDashboard!!, ContentListPayload(currentPage = pageOffset, isSearchContent = true, searchContent = query))
        }
        // Recorded after the request is sent; showNoResults reads it when an empty page arrives.
        searchQuery = query
    }

    fun showLoadError(e: Throwable) {
        // Only the connection error message is displayed; any other error leaves the drawer as it
        // was.
        if (e.message == "ERROR_INTERNETCONNECTION") {
            // Skipped when detached, because getString needs the activity.
            activity?.let {
                hideSkeleton()
                UiHelper.hideView(filterLoadingLayout)
                UiHelper.hideView(filtersDataRecyclerview)
                UiHelper.showView(errorFilterTextView)
                errorFilterTextView.text = it.getString(R.string.internet_fail_pull_down)
            }
        }
    }

    private fun showFilterLoading() {
        // Shows the loading row in place of both the list and the error text while a search runs.
        UiHelper.showView(filterLoadingLayout)
        UiHelper.hideView(filtersDataRecyclerview)
        UiHelper.hideView(errorFilterTextView)
    }

}
