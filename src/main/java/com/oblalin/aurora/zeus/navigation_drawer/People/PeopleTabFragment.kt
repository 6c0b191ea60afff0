/*
 * Drives a people tab: a paged, searchable list of people above a horizontal bar of filter chips,
 * plus a drawer list of values for the chosen chip that lives in the host
 * NavigationDrawerActivity. onCreateView binds views from both the fragment's layout and the
 * activity, creates two view models whose LiveData feed PeopleTabObserver instances, attaches
 * endless-scroll listeners and starts the first load. Every people load goes through scheduleLoad,
 * which debounces on a Timer, and paging state (pageToken, pageOffset, filterPosition,
 * isFirstPage) is reset before each fresh load. Chip state lives in listOfFilters, and chosen
 * values live in selectedFiltersMap keyed by filter type. Most members use lateinit views, so they
 * must not run before onCreateView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher as LiveDataSwitchFunction
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

import app.people4.PeopleFilterViewModel
import app.people4.PeopleSearchViewModel

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import app.album.viewmodel.RepositoryViewModelFactory
import util.AppUtils
import app.util2.EndlessScrollListener
import app.filters.adapters.FilterListAdapter
import app.filters.adapters.PeopleNotificationAdapter
import app.filters.adapters.PeopleSearchAdapter
import app.filters.adapters.DelayedUiTask
import app.model.response4.FilterModel
import network.APISuccessResponse
import app.people.tab.PeopleTabClickListener
import app.people.tab.PeopleTabObserver
import app.people.tab.PeopleLoadTask as FilterLoader
import app.people.tab.PeopleSearchTextWatcher
import app.people.tab.PeopleEndlessScrollListener
import peopletab.PeopleCoroutine
import app.core.prefs.AppPrefs
import category.CategoryPrefs
import base.AppContext as AppController
import app.core.BitmapCache
import app.analytics4.AnalyticsLogger
import app.net.AppPreferences
import app.response3.PeopleFilterItem
import app.site.dashboard.FunctionConsumer
import strings.StringUtils
import app.fragment.callbacks.FragmentCallbacks
import app.recognition.hub.ScreenActionLambda
import app.events.ContentCommitHandler
import app.sitecontent.ActionRunnable
import coroutines.CoroutineLauncher
import scopes.LifecycleScopes

/**
 * Works only inside NavigationDrawerActivity: onCreateView casts its context to that activity
 * without a fallback and takes the drawer views, search bar and filter recycler from it. onDestroy
 * also casts the stored context to Home_BaseActivity.
 */
class PeopleTabFragment : BaseFragment() {
    // --- UI Components ---
    lateinit var errorFilterTextView: TextView
    lateinit var peopleListRecyclerView: CustomRecyclerView
    /**
     * Nullable, unlike the other views, so showSkeleton and hideSkeleton can check it before use.
     * They also check isAdded.
     */
    var skeletonLayout: ShimmerFrameLayout? = null
    lateinit var skeletonLayoutFilter: ShimmerFrameLayout
    lateinit var closeDrawer: ImageButton
    lateinit var progressFilterLoading: ProgressBar
    lateinit var filterLoadingLayout: RelativeLayout
    lateinit var noDataLayout: RelativeLayout
    lateinit var clearButtonHorizontal: TextView
    lateinit var searchEditText: EditText
    lateinit var editTextFilterSearch: EditText
    lateinit var horizontalScrollViewLayout: LinearLayout
    lateinit var horizontalFilterRecyclerView: RecyclerView
    lateinit var filtersDataRecyclerview: RecyclerView
    lateinit var errorPeopleTextView: TextView
    lateinit var drawerSearchLayout: RelativeLayout
    lateinit var filterCancelTextView: TextView
    lateinit var clearFilterSearch: ImageButton
    lateinit var clearSearch: ImageButton
    lateinit var cancelBtn: TextView
    lateinit var refreshLayout: PullRefreshLayout
    lateinit var noResultsTextView: TextView
    lateinit var noResultsTextViewText: TextView

    /** The list observer's names for the empty-state views and the refresh layout. */
    val rLayoutNodataAvailable: RelativeLayout get() = noDataLayout
    val noresultstextview: TextView get() = noResultsTextView
    val noresultstextviewText: TextView get() = noResultsTextViewText
    val mRefreshLayout: PullRefreshLayout get() = refreshLayout

    /** The search boxes and the search delay under the names the listeners use. */
    fun getSearchEditTextPeopleTab(): EditText = searchEditText
    fun getFilterSearchEditText(): EditText = editTextFilterSearch
    /**
     * 500 ms, the same delay scheduleLoad waits before running a load.
     */
    val searchDelay: Long get() = loadDelayMillis

    /** Hides the filter loading indicator once a result is in. */
    fun hideProgress() {
        progressFilterLoading.visibility = View.GONE
    }

    // --- Adapters ---
    lateinit var peopleFilterHorizontalAdapter: PeopleSearchAdapter
    lateinit var adapterPeopleList: PeopleNotificationAdapter
    /**
     * Feeds the drawer's value list from listOfFiltersHorizontal. It is attached to a recycler
     * view owned by the activity.
     */
    internal lateinit var adapterFilterList: FilterListAdapter

    // --- ViewModels ---
    lateinit var peopleViewModel: PeopleSearchViewModel
    lateinit var peopleFilterViewModel: PeopleFilterViewModel

    // --- Data Models ---
    lateinit var selectedFilter: FilterModel
    /**
     * Each of these templates is assigned only when populateFilters adds its chip.
     * onFilterSelected copies a template back into listOfFilters when a value is cleared, so
     * reading one is valid only for a type that is present in the chip list.
     */
    lateinit var locationFilter: FilterModel
    lateinit var segmentFilter: FilterModel
    lateinit var departmentFilter: FilterModel
    lateinit var jobTitleFilter: FilterModel
    lateinit var categoryFilter: FilterModel
    lateinit var expertiseFilter: FilterModel

    // --- Layout Managers ---
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var filterLinearLayoutManager: LinearLayoutManager

    // --- State Variables ---
    lateinit var rootView: WeakReference<View>
    /**
     * Holds the search text while the tab is hidden. onHiddenChanged(false) restores it when it is
     * non-empty.
     */
    var savedSearchText: String? = null
    /**
     * Starts as "0", built from initialValue. reloadPeopleList and clearAllFilters set it back to
     * "0", and onFilterSelected sets it to "".
     */
    var pageToken = initialValue.toString()
    /**
     * Paging position for the drawer's value list. hideFilterView passes it to loadFilteredPeople
     * and resets it to 0 for a fresh list.
     */
    var filterPosition: Int? = initialValue
    var pageOffset: Int? = initialValue
    /**
     * Index into listOfFilters of the chip whose values the drawer shows. onFilterSelected uses it
     * with !! in its select branch and falls back to 0 in its clear branch.
     */
    var selectedFilterPosition: Int? = initialValue
    /**
     * Replaced on every scheduleLoad. A cancelled java.util.Timer cannot schedule new tasks, so
     * cancelling alone would leave it unusable.
     */
    var loadTimer: Timer = Timer()
    var isSearchFromFilter: Boolean = false
    var isSearchPending: Boolean = false
    var isSearchFocused: Boolean = false
    var isFirstPage = true
    var isListLoading = false
    var isResetRequested = false
    /**
     * Set to getContext() in onCreate and to the activity in onCreateView. onDestroy uses it after
     * the view is gone.
     */
    var mContext: Context? = null

    // --- Caches & Collections ---
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Chips in the order populateFilters adds them. onFilterSelected replaces entries in place
     * rather than editing the templates.
     */
    val listOfFilters = ArrayList<FilterModel>()
    val listOfFiltersHorizontal = ArrayList<PeopleFilterItem>()
    /**
     * At most one chosen value per filter type. Choosing a second value for the same type replaces
     * the first.
     */
    val selectedFiltersMap = HashMap<String, PeopleFilterItem>()
    /**
     * Typed as Any, so the adapter may hold rows of more than one kind.
     */
    val peopleList = ArrayList<Any>()

    // --- Constants & Objects ---
    val emptyString = ""
    lateinit var textWatcher: PeopleSearchTextWatcher
    private var filterTextWatcher: PeopleSearchTextWatcher? = null
    private var contentCommitDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Debounce delay in milliseconds for scheduleLoad.
     */
    val loadDelayMillis = 500L
    /**
     * Page size sent with each drawer value request in hideFilterView.
     */
    val pageSize = 16

    // Builds an image loader with its dispatcher and cache; the instance itself is not kept.
    init {
        // Construction fails with IllegalArgumentException when the application instance is null,
        // so the fragment cannot be built before it exists.
        val appContext: Context = AppController.instance
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = x(AppUtils.getHttpClient())
        val cache = BitmapCache(applicationContext, 2)
        val service = f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * Builds the "All …" label for the segment filter from the segment column name, compared
     * case-insensitively. For example, "company" maps to the companies string. An unknown name
     * such as "Region" is inserted as-is into the same format.
     */
    fun getAllFilterLabel(): String = when {
        AppPreferences.getSegmentColumnName().equals("Company", ignoreCase = true) ->
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_companies))
        AppPreferences.getSegmentColumnName().equals("Division", ignoreCase = true) ->
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_divisions))
        AppPreferences.getSegmentColumnName().equals("Country", ignoreCase = true) ->
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_countries))
        AppPreferences.getSegmentColumnName().equals("Department", ignoreCase = true) ->
            getString(R.string.peopleFilter_all_filter, getString(R.string.peopleFilter_department))
        else -> getString(R.string.peopleFilter_all_filter, AppPreferences.getSegmentColumnName())
    }

    /**
     * Applies a value chosen in the drawer to the current chip. A concrete value marks the chip
     * selected and records it in selectedFiltersMap; an "All" row or the segment's own value puts
     * the chip back to its template. If clearButton is not found in the view, the chip state is
     * left alone, but the paging reset and the load below still happen.
     */
    fun onFilterSelected(filterData: PeopleFilterItem) {
        val clearFilter = getCachedView(R.id.clearButton) as CustomTextView_Semibold?

        if (clearFilter != null) {
            // An empty id, as on the "All …" rows added by addFilterItem, or an id equal to the
            // segment attribute value, takes the clear branch. Any other id, for example "42",
            // takes the select branch.
            if (filterData.id.isNotEmpty() && !filterData.id.equals(AppPreferences.getSegmentAttributeValue(), ignoreCase = true)) {
                editTextFilterSearch.text.clear()

                // Keep the current action, target, title and type while updating the label, id and selection
                listOfFilters[selectedFilterPosition!!].let { currentFilter ->
                    val newFilter = PeopleFilterItem().apply {
                        name = filterData.name
                        id = filterData.id
                        isSelected = true
                        // Choosing the segment's own attribute value records the value but leaves
                        // the chip shown as unselected.
                        if (filterData.name.equals(AppPreferences.getSegmentAttributeValue(), ignoreCase = true)) {
                            isSelected = false
                        }
                    }

                    selectedFiltersMap[currentFilter.type] = newFilter

                    // The first argument is the chip label and the seventh is the title, matching
                    // populateFilters. The chip therefore shows the chosen value, while the title
                    // keeps the heading so the clear branch can restore the label.
                    listOfFilters[selectedFilterPosition!!] = FilterModel(
                        filterData.name,
                        newFilter.isSelected,
                        currentFilter.action,
                        currentFilter.target,
                        "",
                        filterData.id,
                        currentFilter.title,
                        currentFilter.type)

                    peopleFilterHorizontalAdapter.notifyDataSetChanged()
                    (getCachedView(R.id.clearButton) as CustomTextView_Semibold).visibility = View.VISIBLE
                    (context as? NavigationDrawerActivity)?.updateFilterState()
                    AppUtils.hideKeyboard(editTextFilterSearch)
                }

            } else {
                editTextFilterSearch.text.clear()
                val currentFilter = listOfFilters[selectedFilterPosition ?: 0]

                // Custom handling based on filter type
                if (currentFilter.action == "getFieldValues") {
                    currentFilter.selected = false
                    currentFilter.label = currentFilter.title
                    listOfFilters[selectedFilterPosition ?: 0] = currentFilter
                } else {
                    when (currentFilter.type) {
                        "expertises" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = expertiseFilter
                        }

                        "category" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = categoryFilter
                        }

                        "title" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = jobTitleFilter
                        }

                        "department" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = departmentFilter
                        }

                        "location" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = locationFilter
                        }

                        "segment" -> {
                            listOfFilters[selectedFilterPosition ?: 0] = segmentFilter
                        }
                    }
                }
                peopleFilterHorizontalAdapter.notifyDataSetChanged()
                val hasSelectedItems = listOfFilters.any { it.selected }
                // When no chip remains selected, clearAllFilters rebuilds the bar and may itself
                // call scheduleLoad. The scheduleLoad at the end of this method then cancels that
                // timer, so only one people load runs.
                if (!hasSelectedItems) clearAllFilters()
                // Remove the selected filter from the map
                selectedFiltersMap.remove(currentFilter.type)
                (context as? NavigationDrawerActivity)?.updateFilterState()
                AppUtils.hideKeyboard(editTextFilterSearch)
            }
        }

        pageToken = ""
        pageOffset = 0
        filterPosition = 0
        isFirstPage = true
        clearPeopleList()
        // Passes the current isSearchPending, so a search that was pending stays pending across
        // the filter change.
        scheduleLoad(isSearchPending)
    }

    /**
     * Clears the search flags, empties and unfocuses the search box, then reloads through
     * refreshFilters. setText is skipped when the box is already empty, so the text watcher is not
     * called for a change that would not change anything.
     */
    fun resetSearch() {
        isSearchPending = false
        isSearchFocused = false
        isSearchFromFilter = false
        AppUtils.hideKeyboard(searchEditText)
        if (searchEditText.text.toString() != "")
            searchEditText.setText("")
        searchEditText.clearFocus()
        refreshFilters()
        val context = (getContext() as NavigationDrawerActivity?)!!
    }

    /**
     * Returns true and shows the chip bar when at least one of these six preferences is on;
     * otherwise hides the bar and returns false. Job title and expertise chips, which
     * populateFilters may add, do not by themselves make the bar visible.
     */
    fun updateHorizontalScrollVisibility(): Boolean {
        return when {
            AppPrefs.prefs.getBoolean("isCategoryDisplayOn", false) -> true
            AppPreferences.isDepartmentDisplayOn() -> true
            AppPreferences.isCityDisplayOn() -> true
            AppPreferences.isCountryDisplayOn() -> true
            AppPreferences.isStateDisplayOn() -> true
            AppPreferences.isSegmentEnabled() -> true
            else -> {
                horizontalScrollViewLayout.visibility = View.GONE
                false
            }
        }.also { shouldShow ->
            if (shouldShow) horizontalScrollViewLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Debounces loads. Each call cancels the pending timer and schedules a fresh DelayedUiTask
     * after 500 ms. For example, three calls 100 ms apart lead to one task, running 500 ms after
     * the third call. The task runs on the Timer's background thread.
     */
    fun scheduleLoad(fromFilter: Boolean) {
        errorPeopleTextView.visibility = View.GONE
        // A load not from a filter with text in the search box marks the search as pending;
        // otherwise isSearchPending equals fromFilter.
        isSearchPending = fromFilter
        // For example, with fromFilter false and "ann" in the search box, isSearchPending ends up
        // true. With an empty box it stays false.
        if (!fromFilter && AppUtils.isValidString(searchEditText.text.toString())) {
            isSearchPending = true
        }
        isSearchFromFilter = false
        loadTimer.cancel()
        loadTimer = Timer()
        loadTimer.schedule(DelayedUiTask(this, fromFilter, 1), loadDelayMillis)
    }

    /**
     * Full reset of the people list paging followed by a debounced load. It needs
     * peopleScrollListener, which is set in onCreateView before the first call at the end of that
     * method.
     */
    fun reloadPeopleList() {
        isResetRequested = true
        isListLoading = true
        peopleScrollListener!!.resetState()
        isFirstPage = true
        pageToken = "0"
        scheduleLoad(false)
    }

    fun showSearch() {
        isSearchFocused = true
        searchEditText.requestFocus()
        AppUtils.toggleKeyboard()
        val context = getContext()
        if (context is NavigationDrawerActivity && context != null) {
            val activity = (getContext() as NavigationDrawerActivity?)!!
        }
        refreshFilters()
    }

    /**
     * When the search box is focused and no chip is selected, FilterLoader runs instead and the
     * list is not cleared. In every other case, the list is emptied and a load is scheduled.
     */
    fun refreshFilters() {
        if (isSearchFocused) {
            val hasSelectedFilters = listOfFilters.any { it.selected }
            if (!hasSelectedFilters) {
                FilterLoader(this, 1).execute()
                return
            }
        }
        clearPeopleList()
        scheduleLoad(false)
    }

    /**
     * Both skeleton helpers skip their work once the fragment is no longer added, because the
     * layout may be gone.
     */
    fun showSkeleton() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.VISIBLE
            skeletonLayout!!.startShimmer()
        }
    }

    fun hideSkeleton() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.stopShimmer()
        }
    }

    /**
     * Shows the skeleton and empties the list, notifying the adapter so old rows vanish before the
     * new load arrives.
     */
    fun clearPeopleList() {
        showSkeleton()
        peopleList.clear()
        adapterPeopleList.notifyDataSetChanged()
    }

    /**
     * Rebuilds the chip bar from preferences and drops all chosen values. The search text then
     * decides the reload: under 3 trimmed characters (for example "ab") goes through
     * refreshFilters, while 3 or more (for example "abc") clears the list and schedules a search
     * load.
     */
    fun clearAllFilters() {
        pageToken = "0"
        isFirstPage = true
        filterPosition = 0
        listOfFilters.clear()
        // The list is cleared first because populateFilters only appends. Calling it again without
        // clearing would duplicate every chip.
        if (updateHorizontalScrollVisibility()) populateFilters()
        peopleFilterHorizontalAdapter.notifyDataSetChanged()
        (getCachedView(R.id.clearButton) as CustomTextView_Semibold).visibility = View.GONE
        selectedFiltersMap.clear()
        editTextFilterSearch.text.clear()
        if (searchEditText.text.toString().trim().length < 3) {
            refreshFilters()
        } else {
            clearPeopleList()
            scheduleLoad(false)
        }
    }

    fun hideFilterSkeleton() {
        if (isAdded) {
            skeletonLayoutFilter.visibility = View.GONE
            skeletonLayoutFilter.stopShimmer()
        }
    }

    /**
     * Shows the refresh spinner, jumps to the top and restarts paging, so the new first page is
     * what the user sees.
     */
    override fun refeshScreen() {
        refreshLayout.setRefreshing(true)
        peopleListRecyclerView.scrollToPosition(0)
        reloadPeopleList()
    }

    // Filter UI Functions

    fun populateFilters() {
        if (AppPreferences.isDepartmentDisplayOn()) {
            val departmentLabel = getString(R.string.peopleFilter_department)
            departmentFilter = FilterModel(departmentLabel, false, "searchDepartment", "peopledataserver", "", "", departmentLabel, "department")
            listOfFilters.add(departmentFilter)
        }

        // One location chip covers city, country and state; any one of the three enabling it is
        // enough.
        if (AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn()) {
            val locationLabel = getString(R.string.peopleFilter_locations)
            locationFilter = FilterModel(locationLabel, false, "searchLocation", "peopledataserver", "", "", locationLabel, "location")
            listOfFilters.add(locationFilter)
        }

        // The category chip needs the display flag plus both a category name and a title. The name
        // becomes the label and the title becomes the heading.
        if (AppPrefs.prefs.getBoolean("isCategoryDisplayOn", false) &&
            StringUtils.hasText(CategoryPrefs.getCategoryName()) &&
            StringUtils.hasText(CategoryPrefs.getCategoryTitle())) {
            val category = CategoryPrefs.getCategoryName() ?: ""
            val term = CategoryPrefs.getCategoryTitle() ?: ""
            categoryFilter = FilterModel(category, false, "search", "PeopleCategoryDataServer", "", "", term, "category")
            listOfFilters.add(categoryFilter)
        }

        if (AppPreferences.isSegmentEnabled()) {
            if (StringUtils.hasText(AppPreferences.getSegmentAttributeValue())) {
                if (StringUtils.hasText(AppPreferences.getSegmentColumnName())) {
                    val segmentAttribute = AppPreferences.getSegmentAttributeValue()
                    val segmentColumnName = AppPreferences.getSegmentColumnName()
                    // The label is the segment attribute value and the title is the segment column
                    // name, which getAllFilterLabel also uses.
                    segmentFilter = FilterModel(segmentAttribute, false, "segment", "nothing", "", "", segmentColumnName, "segment")
                    listOfFilters.add(segmentFilter)
                }
            }
        }

        // The job title flag is read from the "NextPageTokenPopular" preferences, and the chip is
        // added when the flag is absent because the default is true.
        val sharedPreferences = AppController.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("isTitleDisplayOn", true)) {
            val jobTitle = getString(R.string.peopleFilter_job_title)
            jobTitleFilter = FilterModel(jobTitle, false, "searchTitle", "peopledataserver", "", "", jobTitle, "title")
            listOfFilters.add(jobTitleFilter)
        }

        context?.let {
            val expertise = it.getString(R.string.profile_expertise)
            expertiseFilter = FilterModel(expertise, false, "search", "ExpertiseDataServer", "", "", expertise, "expertises")
            listOfFilters.add(expertiseFilter)
        }

        // The coroutine runs in the lifecycle scope of the host, which is cast to LifecycleOwner.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(context as LifecycleOwner), null, null, PeopleCoroutine(this, null), 3)

        updateHorizontalScrollVisibility()
    }

    /**
     * Adds one "All …" row to the drawer list, only when the response's "term" header is empty (an
     * unfiltered request). Branches are tried in order on the lowercased action, and the first
     * match wins. For example, "searchDepartment" becomes "searchdepartment" and hits the
     * department branch even though it also contains "search".
     */
    fun addFilterItem(request: APISuccessResponse<*>, selected: Boolean) {
        if (!AppUtils.isValidString(request.headers["term"] as String?)) {
            val data = PeopleFilterItem().apply {
                isSelected = selected
            }

            val action = request.headers["action"].toString().lowercase()

            when {
                "department" in action -> {
                    data.name = requireContext().getString(
                        R.string.peopleFilter_all_filter,
                        requireContext().getString(R.string.peopleFilter_department)
                    )
                    data.id = ""
                    listOfFiltersHorizontal.add(data)
                }
                "location" in action -> {
                    data.name = requireContext().getString(
                        R.string.peopleFilter_all_filter,
                        requireContext().getString(R.string.peopleFilter_locations)
                    )
                    data.id = ""
                    listOfFiltersHorizontal.add(data)
                }
                "PeopleCategoryDataServer" in request.headers["target"].toString() -> {
                    data.name = requireContext().getString(
                        R.string.peopleFilter_all_filter,
                        CategoryPrefs.getCategoryTitle()
                    )
                    data.id = ""
                    listOfFiltersHorizontal.add(data)
                }
                "segment" in action -> {
                    // The segment row gets its label as its id too, so unlike the other "All" rows
                    // its id is not empty.
                    data.name = getAllFilterLabel()
                    data.id = data.name
                    listOfFiltersHorizontal.add(data)
                }
                "title" in action -> {
                    data.name = requireContext().getString(
                        R.string.peopleFilter_all_filter,
                        requireContext().getString(R.string.peopleFilter_job_title)
                    )
                    data.id = ""
                    listOfFiltersHorizontal.add(data)
                }
                "search" in action -> {
                    data.name = requireContext().getString(
                        R.string.peopleFilter_all_filter,
                        requireContext().getString(R.string.profile_expertise)
                    )
                    data.id = ""
                    listOfFiltersHorizontal.add(data)
                }
                "getFieldValues" in request.headers["action"].toString() -> {
                    val filterData = request.headers["filterData"] as FilterModel
                    val filterTitle = filterData.title
                    context?.let {
                        data.name = it.getString(
                            R.string.peopleFilter_all_filter,
                            filterTitle
                        )
                        data.id = ""
                        listOfFiltersHorizontal.add(data)
                    }
                }
            }
        }
    }

    /**
     * Returns the drawer from its loading or error state to the search state, then requests values
     * for selectedFilter with an empty search term. With resetData false, paging restarts at 0,
     * the list is emptied and the skeleton shown. With resetData true, loaded rows and the current
     * filterPosition are kept.
     */
    fun hideFilterView(resetData: Boolean) {
        filterLoadingLayout.visibility = View.GONE
        errorFilterTextView.visibility = View.GONE
        filterCancelTextView.visibility = View.GONE
        drawerSearchLayout.visibility = View.VISIBLE
        AppUtils.hideKeyboard(editTextFilterSearch)
        if (!resetData) {
            filterPosition = 0
            filterScrollListener?.resetState()
            listOfFiltersHorizontal.clear()
            adapterFilterList.notifyDataSetChanged()
            isFirstPage = true
            if (isAdded) {
                skeletonLayoutFilter.visibility = View.VISIBLE
                skeletonLayoutFilter.startShimmer()
            }
        }
        peopleFilterViewModel.loadFilteredPeople("", filterPosition, selectedFilter, pageSize)
        AnalyticsLogger.logFilterSelected(selectedFilter.label)
    }

    /**
     * Setup Search
     */
    fun setupSearchField() {
        // The drawer search box starts non-focusable and empty, and its cancel and clear buttons
        // start hidden.
        editTextFilterSearch.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            setText(null)
        }
        filterCancelTextView.visibility = View.GONE
        clearFilterSearch.visibility = View.GONE
        // post runs the ActionRunnable from the view's message queue after the current work, once
        // the box is attached.
        editTextFilterSearch.post(ActionRunnable(this, 16))
    }

    /**
     * Logs a people-menu event with the user ids to the analytics instance held by the
     * application.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = getContext()
        AnalyticsLogger.getInstance()
        //  Log for People click
        val bundle = Bundle()
        bundle.putString("user_id", AppPreferences.getPeopleIdValue())
        bundle.putString("user_id,", AppPreferences.getPeopleId())
        AppController.instance.mFirebaseAnalytics.logEvent(
            StringUtils.formatEventName("event_menu_people"), bundle
        )
    }

    /**
     * Setup order matters. listOfFilters is cleared and its adapter built before populateFilters
     * fills it. peopleScrollListener is assigned before reloadPeopleList uses it. The view models
     * come from the fragment's viewModelStore, so they outlive a single view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mContext = activity
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // resolved against the container.
        rootView = WeakReference(inflater.inflate(R.layout.people_tab_fragment, null))

        skeletonLayout = rootView.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout

        val title = resources.getString(R.string.people_tab_title)
        requireActivity().title = title

        val drawable = mContext!!.getDrawable(R.drawable.close_people)
        // BlendModeColorFilter needs API 29, so older versions fall back to the PorterDuff
        // overload with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable!!.colorFilter = BlendModeColorFilter(
                mContext!!.getColor(R.color.stickwhite),
                BlendMode.SRC_ATOP
            )
        } else {
            drawable!!.setColorFilter(
                mContext!!.getColor(R.color.stickwhite),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        AppUtils.tintGray1Icon(R.drawable.close_people, mContext)
        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        horizontalScrollViewLayout = rootView.get()!!.findViewById<View>(R.id.horizontalScrollViewLayout) as LinearLayout
        errorPeopleTextView = rootView.get()!!.findViewById<View>(R.id.errorPeopleTextView) as TextView
        listOfFilters.clear()
        peopleFilterHorizontalAdapter = PeopleSearchAdapter(this, listOfFilters)
        if (updateHorizontalScrollVisibility()) {
            populateFilters()
        }


        val mNavigationActivity = getContext() as NavigationDrawerActivity?
        clearSearch = mNavigationActivity?.searchView?.findViewById<View>(R.id.clearsearch) as ImageButton
        // Alpha runs from 0 to 255, so 178 draws the clear button at about 70% opacity.
        clearSearch.background.alpha = 178
        clearButtonHorizontal =
            rootView.get()!!.findViewById<View>(R.id.clearButton) as TextView
        clearButtonHorizontal.setTextColor(AppPreferences.getBrandColor())
        // One listener class serves several buttons, each with its own int argument.
        clearButtonHorizontal.setOnClickListener(PeopleTabClickListener(this, 0))
        // Adding Listener for clearSearch Button
        clearSearch.setOnClickListener(PeopleTabClickListener(this, 1))

        horizontalFilterRecyclerView =
            rootView.get()!!.findViewById<View>(R.id.peopleRecyclerView) as RecyclerView
        horizontalFilterRecyclerView.layoutManager = horizontalLayoutManager
        horizontalFilterRecyclerView.adapter = peopleFilterHorizontalAdapter


        peopleListRecyclerView =
            rootView.get()!!.findViewById<View>(R.id.recyclerview) as CustomRecyclerView
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        peopleListRecyclerView.layoutManager = linearLayoutManager
        // The list recycler keeps its size when items change, so adapter updates do not force a
        // relayout of the list itself.
        peopleListRecyclerView.setHasFixedSize(true)
        adapterPeopleList =
            PeopleNotificationAdapter(this, mContext, peopleList)

        val people_tab_factory = RepositoryViewModelFactory("peopleTabRepository", 2)
        peopleViewModel =
            ViewModelProvider(viewModelStore, people_tab_factory).get(PeopleSearchViewModel::class.java) as PeopleSearchViewModel

        val peopleFilterFactory = RepositoryViewModelFactory("peopleFilterRepository", 2)
        peopleFilterViewModel =
            ViewModelProvider(viewModelStore, peopleFilterFactory).get(PeopleFilterViewModel::class.java) as PeopleFilterViewModel

        val refreshTabHomeData = PeopleTabObserver(this, 0)
        val filterObserver = PeopleTabObserver(this, 1)

        // Both LiveData chains are observed with viewLifecycleOwner, so their observers stop when
        // this view is destroyed, even though the view models persist.
        val peopleLiveData = okio.v.T(peopleViewModel.searchLiveData, LiveDataSwitchFunction(peopleViewModel, 9))
        peopleLiveData.observe(viewLifecycleOwner, refreshTabHomeData)
        val filterLiveData = okio.v.T(peopleFilterViewModel.filterLiveData, LiveDataSwitchFunction(peopleFilterViewModel, 8))
        filterLiveData.observe(viewLifecycleOwner, filterObserver)
        // SetupLayout
        peopleListRecyclerView.adapter = adapterPeopleList
        peopleScrollListener =
            PeopleEndlessScrollListener(this, linearLayoutManager, 0)
        peopleListRecyclerView.addOnScrollListener(peopleScrollListener as EndlessScrollListener)

        adapterFilterList =
            FilterListAdapter(this, listOfFiltersHorizontal)

        //  FilterScrollListener
        val filterNavigationActivity: NavigationDrawerActivity = getContext() as NavigationDrawerActivity

        // The drawer recycler belongs to the activity. This fragment attaches its own adapter and
        // scroll listener, and onDestroyView removes the listener.
        filtersDataRecyclerview = filterNavigationActivity.filtersDataRecyclerView
        filterLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        filtersDataRecyclerview.layoutManager = filterLinearLayoutManager
        filtersDataRecyclerview.adapter = adapterFilterList
        filterScrollListener = PeopleEndlessScrollListener(this, filterLinearLayoutManager, 1)
        filtersDataRecyclerview.addOnScrollListener(filterScrollListener as EndlessScrollListener)

        noDataLayout = rootView.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        noResultsTextView = rootView.get()!!.findViewById<View>(R.id.noresultstextview) as TextView
        noResultsTextViewText = rootView.get()!!.findViewById<View>(R.id.noresultstextviewText) as TextView

        val filterActivity = context as NavigationDrawerActivity?
        filterCancelTextView = filterActivity!!.filterCancelTextView

        // These drawer and search-bar views are owned by NavigationDrawerActivity, not by this
        // fragment's layout, so they outlive the fragment view.
        editTextFilterSearch = (context as NavigationDrawerActivity).searchFilter
        filterLoadingLayout = (context as NavigationDrawerActivity).filterLoadingLayout
        drawerSearchLayout = (context as NavigationDrawerActivity).searchLayout
        errorFilterTextView = (context as NavigationDrawerActivity).errorFilterTextView
        clearFilterSearch = (context as NavigationDrawerActivity).clearFilterSearch
        closeDrawer = (context as NavigationDrawerActivity).closeDrawerButton
        progressFilterLoading = (context as NavigationDrawerActivity).progressFilterLoading
        val navigationActivity = context as NavigationDrawerActivity?
        searchEditText = navigationActivity?.searchView?.findViewById<View>(R.id.searchEditTextPeopleTab) as EditText

        val activity = context as NavigationDrawerActivity?
        cancelBtn = activity?.searchView?.findViewById<View>(R.id.cancelBtn) as TextView

        cancelBtn.setOnClickListener(PeopleTabClickListener(this, 2))


        skeletonLayoutFilter = (context as NavigationDrawerActivity).skeletonLayout
        // The filter progress bar is tinted with the brand color on all layers and set to
        // indeterminate.
        val progressColor = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressFilterLoading.progressTintList = progressColor
        progressFilterLoading.backgroundTintList = progressColor
        progressFilterLoading.indeterminateTintList = progressColor
        progressFilterLoading.isIndeterminate = true
        showSkeleton()

        setupSearchField()
        refreshLayout = rootView.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        refreshLayout.setOnRefreshListener(FragmentCallbacks(this, 12))

        // Starts the first load. A previous view's state does not leak in because paging and the
        // load flags are reset here.
        reloadPeopleList()

        // textListeners
        textWatcher = PeopleSearchTextWatcher(this, 1)
        // adding drawer listeners
        searchEditText.onFocusChangeListener = com.google.android.material.datepicker.c_2(this, 9)

        // adding listener for editTextFilter text field
        val filterWatcher = PeopleSearchTextWatcher(this, 0)
        // Kept in a field so onDestroyView can detach exactly this watcher from the activity-owned
        // search box.
        filterTextWatcher = filterWatcher
        editTextFilterSearch
            .addTextChangedListener(filterWatcher)
        clearFilterSearch.setOnClickListener(PeopleTabClickListener(this, 3))
        filterCancelTextView.setOnClickListener(PeopleTabClickListener(this, 4))
        closeDrawer.setOnClickListener(PeopleTabClickListener(this, 5))
        editTextFilterSearch.setOnTouchListener(com.google.android.material.search.d_2(this, 9))
        searchEditText.addTextChangedListener(textWatcher)

        // The subscription is kept so onDestroyView can dispose of it together with the view.
        contentCommitDisposable = ContentCommitHandler.getInstance().publishSubject.subscribe(FunctionConsumer(7, ScreenActionLambda(this, 19)))

        return rootView.get()
    }

    /**
     * Hides the host's bottom bar when the fragment is destroyed, using the context saved earlier.
     */
    override fun onDestroy() {
        val context = mContext
        if (context != null) {
            val bottomNav = (context as Home_BaseActivity).bottomBar
            if (bottomNav != null) {
                bottomNav.visibility = View.GONE
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (searchEditText != null) {
            // The watcher is removed before resetSearch so clearing the text does not trigger it.
            // resetSearch still reaches scheduleLoad through refreshFilters, and the
            // loadTimer.cancel that follows stops that load.
            searchEditText.removeTextChangedListener(textWatcher)
            resetSearch()
            loadTimer.cancel()
            filterTextWatcher?.let { editTextFilterSearch.removeTextChangedListener(it) }
            filterTextWatcher = null
            // Removed because the drawer recycler outlives this view and would otherwise keep
            // calling back into the fragment.
            filterScrollListener?.let { filtersDataRecyclerview.removeOnScrollListener(it as EndlessScrollListener) }
        }
        contentCommitDisposable?.dispose()
        contentCommitDisposable = null
        super.onDestroyView()
        // Runs after super.onDestroyView, so the next getCachedView searches the new view
        // hierarchy.
        clearPendingRequests()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, the search text is saved and the box, cancel button, clear button and search
        // bar are cleared or hidden, so the shared search UI does not show this tab's state in
        // other tabs.
        if (hidden) {
            val navigationDrawerActivity = (getContext() as NavigationDrawerActivity?)!!
            AppUtils.hideKeyboard(searchEditText)
            savedSearchText = searchEditText.text.toString()
            searchEditText.setText(emptyString)
            cancelBtn.visibility = View.INVISIBLE
            val navigationDrawerActivity2 = getContext() as NavigationDrawerActivity?
            navigationDrawerActivity2?.setSearchBarVisible(false)
            clearSearch.visibility = View.GONE
            return
        }

        refreshHomeActivity(true)

        // On show, saved text is restored together with its cancel and clear buttons, and search
        // is reopened if it was focused when the tab was hidden.
        if (AppUtils.isValidString(savedSearchText)) {
            searchEditText.setText(savedSearchText)
            cancelBtn.visibility = View.VISIBLE
            clearSearch.visibility = View.VISIBLE
        }
        if (isSearchFocused) {
            showSearch()
        }
    }

    override fun onPause() {
        // Drops a debounced load that has not run yet, so no load fires while the fragment is
        // paused.
        loadTimer.cancel()
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the same restore path as showing a hidden tab, so the first display and a later
        // unhide behave alike.
        onHiddenChanged(false)

    }

    /**
     * Looks up the view once and caches hits. A miss is not cached, so a null result is retried on
     * the next call.
     */
    fun getCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            cachedView = view?.findViewById(resId)
            if (cachedView != null) {
                viewCache[resId] = cachedView
            }
        }
        return cachedView
    }

    /**
     * Both scroll listeners are assigned in onCreateView. peopleScrollListener must be set before
     * reloadPeopleList runs.
     */
    var peopleScrollListener: PeopleEndlessScrollListener? = null
    var filterScrollListener: PeopleEndlessScrollListener? = null

    // Clears the cached views
    override fun clearPendingRequests() {
        // After this, getCachedView finds views in the current view hierarchy only.
        viewCache.clear()
    }
}
