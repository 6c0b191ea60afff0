/*
 * Drives the people tab: a paged vertical list of people, a horizontal row of filter chips, and a
 * filter-value list with its own search field that belong to the host NavigationDrawerActivity
 * rather than to this fragment's layout. onCreateView wires views from both places, creates two
 * view models whose LiveData feed PeopleTabObserver instances, and starts the first load through
 * refreshList. Search edits, chip changes and refreshes funnel into scheduleLoad, which debounces
 * with a Timer before handing off to DelayedUiTask. Paging and search flags live in plain fields
 * that the helper listeners and tasks read and write through the fragment reference they are
 * given. Most fields are lateinit, so nearly every method needs onCreateView to have run first.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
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
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Timer
import kotlinx.android.synthetic.main.sf_people_tab_fragment.clearButton
import app.util.AppUtils
import app.util.PaginationListener
import app.core.RxBus
import app.core.state.AppPreferences
import app.analytics.AnalyticsTracker
import app.core.session.SessionUtils
import app.home2.FunctionConsumer
import app.callbacks5.SwitchedCallback
import app.recognition.hub.RefreshCallback
import app.album.viewmodel.RepositoryViewModelFactory
import people.viewmodel.PeopleFilterViewModel
import people.viewmodel.PeopleViewModel
import app.filters.adapters.DelayedUiTask
import app.filters.adapters.FilterClickListener
import app.filters.adapters.FilterListAdapter
import app.filters.adapters.PeopleFilterLoader
import app.filters.adapters.PeopleNotificationAdapter
import app.filters.adapters.PeopleScrollListener
import app.filters.adapters.PeopleSearchAdapter
import app.filters.adapters.PeopleSearchWatcher
import app.filters.adapters.PeopleTabLoadTask
import app.filters.adapters.PeopleTabObserver
import app.network8.SuccessResponse
import app.response3.PeopleFilterItem
import app.filter.FilterItem
import app.coroutines.CoroutineLauncher
import app.lifecycle.BindingAdapters
import base.AppContext
import strings.StringUtils

class PeopleTabFragment : BaseFragment() {
    init {
        Picasso.Builder(AppContext.instance).downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient())).build()
    }

    /**
     * Backed by peopleItems itself, so clearing that list and notifying this adapter empties the
     * screen.
     */
    lateinit var adapterPeopleList: PeopleNotificationAdapter
    internal lateinit var adapterFilterList: FilterListAdapter
    lateinit var cancelBtnSearch: TextView
    lateinit var horizontalFilterRecyclerView: RecyclerView
    lateinit var peopleListRecyclerView: CustomRecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var filterLinearLayoutManager: LinearLayoutManager
    /**
     * Held only weakly; onCreateView reads it through get()!! while inflating and returns it as
     * the fragment's view.
     */
    lateinit var rootView: WeakReference<View>
    /**
     * Nullable, so showSkeleton and hideSkeleton check it and isAdded before touching it.
     */
    var skeletonLayout: ShimmerFrameLayout? = null
    lateinit var skeletonLayoutFilter: ShimmerFrameLayout
    lateinit var peopleViewModel: PeopleViewModel
    lateinit var peopleFilterViewModel: PeopleFilterViewModel
    lateinit var refreshLayout: PullRefreshLayout
    var refreshing = false
    lateinit var filtersDataRecyclerView: RecyclerView
    lateinit var horizontalScrollViewLayout: LinearLayout
    lateinit var filterLoadingLayout: RelativeLayout
    private lateinit var textWatcher: TextWatcher
    lateinit var errorFilterText: TextView
    lateinit var errorPeopleText: TextView
    lateinit var clearFilterSearch: ImageButton
    lateinit var clearSearch: ImageButton
    lateinit var filterCancelTextView: TextView
    lateinit var filterSearchEditText: EditText
    lateinit var drawerSearchLayout: RelativeLayout
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var progressFilterLoading: ProgressBar
    /**
     * Shadows Fragment.getContext(); the JvmName keeps the generated getter from clashing with it.
     * Inside this class `context` means this field, set in onCreate and replaced by the activity
     * in onCreateView, while getContext() still reaches the Fragment method.
     */
    @get:JvmName("getFragmentContext")
    var context: Context? = null
    var filterDirty = false

    lateinit var clearButtonHorizontal: TextView
    /**
     * Backing list of adapterFilterList, which shares it through the cast in onCreateView.
     * applyFilter clears it for a fresh query, and addFilterFromAction appends one "All …" entry.
     */
    val filterItems = ArrayList<PeopleFilterItem>()
    /**
     * Passed as the first argument to PeopleTabLoadTask on the offline refresh path.
     */
    val emptyText = ""
    /**
     * Page size sent with every filter-value request in applyFilter.
     */
    val pageSize = 16
    /**
     * Backing list of adapterPeopleList; resetListAndLoad clears it.
     */
    val peopleItems = ArrayList<Any>()
    var firstPage = true
    var searchCleared = false
    /**
     * Kept as a string and reset to "0" through DEFAULT_OFFSET.toString().
     */
    var pageCursor = "0"
    var searchActive = false
    var pageOffset: Int? = 0
    var listOffset: Int? = 0
    var filterOffset: Int? = 0
    /**
     * Replaced on every scheduleLoad because a java.util.Timer cannot schedule again once it has
     * been cancelled.
     */
    var debounceTimer: Timer = Timer()
    val debounceDelayMs = 500L
    lateinit var closeDrawer: ImageButton
    lateinit var searchEditTextPeopleTab: EditText
    var filterScrollListener: PaginationListener? = null
    private var busDisposable: Disposable? = null
    private var filterTextWatcher: PeopleSearchWatcher? = null
    lateinit var selectedFilter: FilterItem
    lateinit var peopleFilterHorizontalAdapter: PeopleSearchAdapter
    var peopleScrollListener: PaginationListener? = null
    /**
     * The chip list shared with peopleFilterHorizontalAdapter. addDefaultFilters appends to it and
     * clearAllFilters empties it; updateHorizontalScrollVisibility treats any entry as a reason to
     * show the chip row.
     */
    val selectedFilters = ArrayList<FilterItem>()
    /**
     * Emptied by clearAllFilters together with the chips.
     */
    val filterValueMap = HashMap<String, Any>()
    var departmentFilter: FilterItem? = null
    var locationFilter: FilterItem? = null
    var categoryFilter: FilterItem? = null
    var segmentFilter: FilterItem? = null
    /**
     * Search text stashed when the tab is hidden and restored when it is shown again.
     */
    var savedSearchText: String? = null
    /**
     * Set to true on each online refresh, before the debounced load runs.
     */
    var hasMorePages = false
    /**
     * Whether the list on screen came from a search (the people result's "isComingFromSearch" tag,
     * or the recent-search list); later pages of the same list are fetched with the same flag.
     */
    var isComingFromSearch = false
    /**
     * Checks the segment column name for "Company", "Division", "Country" and "Department" in that
     * order, and the first match wins, so "Company Division" yields the companies label. A missing
     * name becomes empty through orEmpty, matches nothing and reaches the else branch, which
     * formats with the raw column name.
     */
    fun getAllFilterLabel() : String {
        return when {
            AppPreferences.getInstance().getSegmentColumnName().orEmpty().contains("Company") -> {
                getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_companies))
            }
            AppPreferences.getInstance().getSegmentColumnName().orEmpty().contains("Division") -> {
                getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_divisions))
            }
            AppPreferences.getInstance().getSegmentColumnName().orEmpty().contains("Country") -> {
                getString(R.string.peopleFilter_all_filter,getString(R.string.people_segment_countries))
            }
            AppPreferences.getInstance().getSegmentColumnName().orEmpty().contains("Department") -> {
                getString(R.string.peopleFilter_all_filter,getString(R.string.peopleFilter_department))
            }
            else -> {
                getString(R.string.peopleFilter_all_filter,AppPreferences.getInstance().segmentColumnName)
            }
        }
    }


    companion object {
        /**
         * Used both as the starting cursor string "0" and as the starting list offset.
         */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * searchActive must be set before loadFilters, which reads it. The `is` check already excludes
     * null, so the host cast cannot fail here.
     */
    fun focusSearch() {
        searchActive = true
        searchEditTextPeopleTab.requestFocus()
        AppUtils.toggleKeyboard()
        if (getContext() is NavigationDrawerActivity && getContext() != null) {
            (getContext() as NavigationDrawerActivity?)!!.enableSearchModeChrome(searchActive)
        }
        loadFilters()
    }

    /**
     * Clears all three flags first. With searchActive false, loadFilters always clears the list
     * and schedules a load. Requires a NavigationDrawerActivity host; the final cast throws when
     * detached.
     */
    fun resetSearch() {
        searchCleared = false
        searchActive =false
        filterDirty = false

        AppUtils.hideKeyboard(searchEditTextPeopleTab)
        // Only rewrites the field when it has text, since setText notifies the attached search
        // watcher even when the value does not change.
        if (searchEditTextPeopleTab.text.toString() != "") {
            searchEditTextPeopleTab.setText("")
        }
        searchEditTextPeopleTab.clearFocus()
        loadFilters()
        (getContext() as NavigationDrawerActivity?)!!.enableSearchModeChrome(searchActive)

    }

    /**
     * Reports an empty filter-value search in the drawer panel: hides the loading view and the
     * list, shows the message with the searched term in bold, and stops the filter skeleton.
     */
    fun showSearchNoResults(searchedFor: String) {
        filterLoadingLayout.setVisibility(View.GONE)
        filtersDataRecyclerView.setVisibility(View.GONE)
        errorFilterText.setVisibility(View.VISIBLE)
        // On API 24+ the flags overload is used; older levels fall back to the deprecated
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The search text is escaped before it goes into the HTML, so only the bold tags
            // are parsed.
            errorFilterText.setText(Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + Html.escapeHtml(searchedFor) + "</b>", Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            errorFilterText.setText(
               Html.fromHtml(
                            getString(R.string.peopleSearch_no_results_for) + " <b>" + Html.escapeHtml(searchedFor) + "</b>"
               )
            )
        }
        hideFilterSkeleton()
    }

    /**
     * Reports an empty people search under the tab's list. The message is only written when the
     * term is valid text; either way both skeletons stop and the chip row visibility is rechecked.
     */
    fun showSearchError(searchedFor: String) {
        hideSkeleton()
        if(AppUtils.isValidText(searchedFor)){

            peopleListRecyclerView.setVisibility(View.VISIBLE)
            errorPeopleText.setVisibility(View.VISIBLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                errorPeopleText.setText(Html.fromHtml(getString(R.string.peopleSearch_no_results_for) + " <b>" + Html.escapeHtml(searchedFor) + "</b>", Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                errorPeopleText.setText(
                        Html.fromHtml(
                                getString(R.string.peopleSearch_no_results_for) + " <b>" + Html.escapeHtml(searchedFor) + "</b>"
                        ))
            }

        }
        hideFilterSkeleton()
        updateHorizontalScrollVisibility()
    }


    /**
     * Guarded by isAdded because the filter skeleton belongs to the host activity and may be
     * touched after this fragment detaches.
     */
    fun hideFilterSkeleton(){
        if (isAdded){
            skeletonLayoutFilter.visibility = View.GONE
            skeletonLayoutFilter.stopShimmer()

        }

     }

    /**
     * Every load request passes through here. Example: calls at 0, 200 and 400 ms each cancel the
     * previous timer, so only the task scheduled at 400 ms runs, at 900 ms. DelayedUiTask receives
     * the reset flag.
     */
    fun scheduleLoad(reset: Boolean) {
        errorPeopleText.visibility = View.GONE

        // A non-reset load with text in the search box marks the search as cleared; otherwise
        // searchCleared equals reset.
        searchCleared = reset
        if (!reset && AppUtils.isValidText(searchEditTextPeopleTab.text.toString())) {
            searchCleared = true
        }
        filterDirty = false
        debounceTimer.cancel()
        debounceTimer = Timer()
        // Debounce: the load runs once the delay has passed without a newer request
        debounceTimer.schedule(DelayedUiTask(this, reset, 0), debounceDelayMs)
    }

    fun hideSkeleton(){
        if  (skeletonLayout != null && isAdded()){
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.stopShimmer();
        }
    }
    /**
     * Both paths reset the scroll listener, set firstPage and reset the cursor to "0". Offline, it
     * stops the pull indicator and runs PeopleTabLoadTask mode 1 at once with the current search
     * text. Online, it marks a refresh in progress and goes through the debounced scheduleLoad.
     * The scroll listener must already exist, which onCreateView ensures by creating it before
     * calling this.
     */
    fun refreshList() {
        if (!AppUtils.isNetworkAvailable()) {
            refreshing = false
            refreshLayout.setEnabled(true)
            refreshLayout.setRefreshing(false)
            peopleScrollListener!!.resetState()
            firstPage = true
            pageCursor = DEFAULT_OFFSET.toString()
            listOffset = DEFAULT_OFFSET
            PeopleTabLoadTask(this, 1).execute(emptyText, searchEditTextPeopleTab.text.toString())
        } else {
            refreshing = true
            hasMorePages = true
            peopleScrollListener!!.resetState()
            firstPage = true
            pageCursor = DEFAULT_OFFSET.toString()
            scheduleLoad(false)
        }
    }

    /**
     * While searching with no chip selected, the work goes to PeopleTabLoadTask mode 2 and the
     * list is left as it is. In every other case the list is cleared behind the skeleton and a
     * debounced load is scheduled.
     */
    fun loadFilters() {
        if (searchActive) {
            val hasSelectedFilter = selectedFilters.any { it.selected }
            if (!hasSelectedFilter) {
                PeopleTabLoadTask(this, 2).execute()
                return
            }
        }
        resetListAndLoad()
        scheduleLoad(false)
    }



    /**
     * Runs only when the response's "term" header is not valid text, and then adds at most one
     * "All …" entry to the end of filterItems. Branches are tried in order: action containing
     * department, location, target containing PeopleCategoryDataServer, action containing segment,
     * then action containing getFieldValues. The first three action checks lowercase the header,
     * so "searchDepartment" matches the department branch; the target and getFieldValues checks
     * are case-sensitive. A missing header becomes "null" through toString and matches nothing.
     */
    fun addFilterFromAction(response: SuccessResponse, isSelected: Boolean) {
        if (!AppUtils.isValidText(response.headers["term"] as String?)) {
            val peopleFilterItem = PeopleFilterItem()
            peopleFilterItem.isSelected = isSelected
            when {
                response.headers["action"].toString().lowercase().contains("department") -> {
                    peopleFilterItem.name =
                        requireContext().getString(
                            R.string.peopleFilter_all_filter,
                            requireContext().getString(R.string.peopleFilter_department)
                        )
                    peopleFilterItem.id = ""
                    filterItems.add(peopleFilterItem)
                }
                response.headers["action"].toString().lowercase().contains("location") -> {
                    peopleFilterItem.name =
                        requireContext().getString(
                            R.string.peopleFilter_all_filter,
                            requireContext().getString(R.string.peopleFilter_locations)
                        )
                    peopleFilterItem.id = ""
                    filterItems.add(peopleFilterItem)
                }
                response.headers["target"].toString().contains("PeopleCategoryDataServer") -> {
                    peopleFilterItem.name =
                        requireContext().getString(
                            R.string.peopleFilter_all_filter,
                            SessionUtils.getPeopleCategoryNamePlural() ?: ""
                        )
                    peopleFilterItem.id = ""
                    filterItems.add(peopleFilterItem)
                }
                response.headers["action"].toString().lowercase().contains("segment") -> {
                    peopleFilterItem.name = getAllFilterLabel()
                    // Unlike the other entries, the segment entry uses its label as its id.
                    peopleFilterItem.id = peopleFilterItem.name
                    filterItems.add(peopleFilterItem)
                }
                // Casts the filterData header to FilterItem and skips the entry when the fragment
                // has no context.
                response.headers["action"].toString().contains("getFieldValues") -> {
                    val title = (response.headers["filterData"] as FilterItem).title
                    val ct = getContext()
                    if (ct != null) {
                        peopleFilterItem.name =
                            ct.getString(R.string.peopleFilter_all_filter, title)
                        peopleFilterItem.id = ""
                        filterItems.add(peopleFilterItem)
                    }
                }
            }
        }
    }



    /**
     * Appends chips in a fixed order: department, location, category, expertise, segment, each
     * guarded by its display preference. The method never clears first; clearAllFilters empties
     * the list before calling it.
     */
    fun addDefaultFilters() {
        if (AppPreferences.isDepartmentDisplayOn()) {
            val department = requireContext().getString(R.string.peopleFilter_department)
            departmentFilter = FilterItem(
                label = department,
                selected = false,
                action = "searchDepartment",
                target = "peopledataserver",
                lastSearchLable = "",
                id = "",
                title = department,
                type = "department"
            )
            selectedFilters.add(departmentFilter!!)
        }

        // One location chip covers city, country and state, so any of those three preferences
        // enables it.
        if (AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn()) {
            val locations = requireContext().getString(R.string.peopleFilter_locations)
            locationFilter = FilterItem(
                label = locations,
                selected = false,
                action = "searchLocation",
                target = "peopledataserver",
                lastSearchLable = "",
                id = "",
                title = locations,
                type = "location"
            )
            selectedFilters.add(locationFilter!!)
        }

        if (AppPreferences.isCategoryDisplayOn()) {
            // Needs both the singular and the plural category names: the label uses the plural and
            // the title the singular.
            if (StringUtils.hasText(SessionUtils.getPeopleCategoryNameSingular()) && StringUtils.hasText(SessionUtils.getPeopleCategoryNamePlural())) {
                categoryFilter = FilterItem(
                    label = SessionUtils.getPeopleCategoryNamePlural().orEmpty(),
                    selected = false,
                    action = "search",
                    target = "PeopleCategoryDataServer",
                    lastSearchLable = "",
                    id = "",
                    title = SessionUtils.getPeopleCategoryNameSingular().orEmpty(),
                    type = "category"
                )
                selectedFilters.add(categoryFilter!!)
            }
        }
        // Added whenever a context exists, independent of any display preference.
        getContext()?.let {
            val expertise = it.getString(R.string.profile_expertise)
            val expertiseFilter = FilterItem(
                label = expertise,
                selected = false,
                action = "search",
                target = "ExpertiseDataServer",
                lastSearchLable = "",
                id = "",
                title = expertise,
                type = "expertise"
            )
            selectedFilters.add(expertiseFilter)
        }
        // Labelled with the segment column name, with the segment attribute value as its title.
        if (AppPreferences.isSegmentDisplayOn()) {
            segmentFilter = FilterItem(
                label = AppPreferences.getInstance().segmentColumnName,
                selected = false,
                action = "segment",
                target = "nothing",
                lastSearchLable = "",
                id = "",
                title = AppPreferences.getInstance().segmentAttributeValue.orEmpty(),
                type = "segment"
            )
            selectedFilters.add(segmentFilter!!)
        }
        // Starts PeopleFilterLoader in the host's lifecycle scope, so the host must implement
        // LifecycleOwner.
        CoroutineLauncher.launch(
            BindingAdapters.lifecycleScope(getContext() as LifecycleOwner),
            null,
            null,
            PeopleFilterLoader(this, null),
            3
        )
        updateHorizontalScrollVisibility()
    }

    /**
     * Returns the same visibility decision it applies, so callers can use it as a guard. On the
     * first call in onCreateView the chip list is still empty, so with every display preference
     * off the row is hidden and addDefaultFilters is skipped, which leaves out the expertise chip
     * as well.
     */
    fun updateHorizontalScrollVisibility(): Boolean {
        val hasFilters = AppPreferences.isCategoryDisplayOn() || AppPreferences.isDepartmentDisplayOn() ||
                AppPreferences.isSegmentDisplayOn() ||
                AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn() ||
                selectedFilters.size > 0

        if (hasFilters) {
            horizontalScrollViewLayout.visibility = View.VISIBLE
            return true
        } else {
            horizontalScrollViewLayout.visibility = View.GONE
            return false
        }
    }

    /**
     * Captures getContext() into the field and logs the people menu event with the user and
     * profile ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
        // Log the people menu event
        AnalyticsTracker.getInstance()
        val bundle = Bundle()
        bundle.putString("user_id", SessionUtils.getUserId())
        bundle.putString("user_id,", SessionUtils.getUserProfileId())
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_menu_people"), bundle)
    }

    /**
     * Same null and isAdded guard as hideSkeleton.
     */
    fun showSkeleton() {

        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.apply {
                visibility = View.VISIBLE
                startShimmer();
            }
        }

    }

    /**
     * Only empties the list and shows the skeleton; each caller follows it with scheduleLoad.
     */
    fun resetListAndLoad() {
        showSkeleton()
        peopleItems.clear()
        adapterPeopleList.notifyDataSetChanged()
    }

    /**
     * Resets paging and chips, restores the defaults when the row should show, and empties the
     * drawer search field. Clearing that field notifies the filter watcher. A trimmed search under
     * 3 characters, for example "ab ", goes through loadFilters; longer text reloads the list
     * directly.
     */
    fun clearAllFilters() {
        pageCursor = DEFAULT_OFFSET.toString()
        firstPage = true
        pageOffset = 0
        selectedFilters.clear()
        if (updateHorizontalScrollVisibility()) {
            addDefaultFilters()
        }
        peopleFilterHorizontalAdapter.notifyDataSetChanged()
        // clearButton is the synthetic reference to the same layout id stored in
        // clearButtonHorizontal.
        clearButton.visibility = View.GONE
        filterValueMap.clear()
        filterSearchEditText.text.clear()
        if (searchEditTextPeopleTab.text.toString().trim().length < 3) {
            loadFilters()
        } else {
            resetListAndLoad()
            scheduleLoad(false)
        }
    }

    /**
     * Order matters: the chip adapter is created before addDefaultFilters fills its shared list,
     * refreshLayout is found before refreshList touches it, and the scroll listener exists before
     * refreshList resets it. Views fetched from the host are asserted non-null, so the host must
     * be a NavigationDrawerActivity exposing them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context = activity
        rootView = WeakReference(inflater.inflate(R.layout.sf_people_tab_fragment, null))
        skeletonLayout = rootView.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        val filterTitle = resources.getString(R.string.people_tab_title)
        requireActivity().setTitle(filterTitle)

        //Filter icon used in peoples tab
        val drawable = context!!.getDrawable(R.drawable.close_people)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val color: Int = context!!.getColor(R.color.stickwhite)
            val blendMode = BlendMode.SRC_ATOP
            drawable.colorFilter =
                BlendModeColorFilter(color, blendMode)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(context!!.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP)
        }

        AppUtils.tintDrawableSystemGrey1(R.drawable.close_people, context)

        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        horizontalScrollViewLayout = rootView.get()!!.findViewById<View>(R.id.horizontalScrollViewLayout) as LinearLayout
        errorPeopleText = rootView.get()!!.findViewById<View>(R.id.errorPeopleTextView) as TextView
        // The adapter shares the chip list itself (not a copy), so it is passed under the adapter's element type.
        peopleFilterHorizontalAdapter = PeopleSearchAdapter(this, selectedFilters as ArrayList<Any?>)
        // Default chips are added only when the row will be visible.
        if (updateHorizontalScrollVisibility()) {
            addDefaultFilters()
        }

        clearSearch = (getContext() as NavigationDrawerActivity?)?.findViewById<View>(R.id.clearsearch) as ImageButton
        // 178 of 255 leaves the clear button background at about 70% opacity.
        clearSearch.background.alpha = 178
        clearButtonHorizontal = rootView.get()!!.findViewById<View>(R.id.clearButton) as TextView
        clearButtonHorizontal.setTextColor(AppPreferences.getBrandColorInt())
        // Each click target gets a FilterClickListener with a different code.
        clearButtonHorizontal.setOnClickListener(FilterClickListener(this, 0))
        clearSearch.setOnClickListener(FilterClickListener(this, 1))
        horizontalFilterRecyclerView =
            rootView.get()!!.findViewById<View>(R.id.peopleRecyclerView) as RecyclerView
        horizontalFilterRecyclerView.setLayoutManager(horizontalLayoutManager)
        horizontalFilterRecyclerView.setAdapter(peopleFilterHorizontalAdapter)
        peopleListRecyclerView =
            rootView.get()!!.findViewById<View>(R.id.recyclerview) as CustomRecyclerView
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        peopleListRecyclerView.setLayoutManager(linearLayoutManager)
        peopleListRecyclerView.setHasFixedSize(true)

        adapterPeopleList = PeopleNotificationAdapter(this, context, peopleItems)
        // Both view models are scoped to this fragment's viewModelStore, so they outlive a
        // recreated view.
        peopleViewModel =
            ViewModelProvider(viewModelStore, RepositoryViewModelFactory("peopleTabRepository", 0)).get(
                PeopleViewModel::class.java
            )
        peopleFilterViewModel =
            ViewModelProvider(viewModelStore, RepositoryViewModelFactory("peopleFilterRepository", 0)).get(
                PeopleFilterViewModel::class.java
            )
        val suggestionObserver =
            PeopleTabObserver(this, 0)

        val filterObserver =
            PeopleTabObserver(this, 1)

        // Observed with viewLifecycleOwner, so both observers detach when the view is destroyed.
        peopleViewModel.getPeopleList().observe(viewLifecycleOwner, suggestionObserver)
        peopleFilterViewModel.getFilterTypesValue().observe(viewLifecycleOwner, filterObserver)
        peopleListRecyclerView.setAdapter(adapterPeopleList)
        // The same listener class handles both lists: mode 0 here, mode 1 for the drawer filter
        // list.
        peopleScrollListener = PeopleScrollListener(this, linearLayoutManager, 0)
        peopleListRecyclerView.addOnScrollListener(peopleScrollListener as PaginationListener)
        adapterFilterList = FilterListAdapter(this, filterItems as ArrayList<Any>)
        // The filter-value list lives in the host activity, not in this fragment's layout.
        filtersDataRecyclerView = (getContext() as NavigationDrawerActivity?)!!.filtersRecyclerView!!
        filterLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        filtersDataRecyclerView.setLayoutManager(filterLinearLayoutManager)
        filtersDataRecyclerView.setAdapter(adapterFilterList)
        filterScrollListener = PeopleScrollListener(this, filterLinearLayoutManager, 1)
        filtersDataRecyclerView.addOnScrollListener(filterScrollListener as PaginationListener)
        filterCancelTextView = (getContext() as NavigationDrawerActivity?)!!.filterCancelTextView!!
        filterSearchEditText = (getContext() as NavigationDrawerActivity?)!!.searchFilterEditText!!
        filterLoadingLayout = (getContext() as NavigationDrawerActivity?)!!.filterLoadingLayout!!
        drawerSearchLayout = (getContext() as NavigationDrawerActivity?)!!.searchLayout!!
        errorFilterText = (getContext() as NavigationDrawerActivity?)!!.errorFilterTextView!!
        clearFilterSearch = (getContext() as NavigationDrawerActivity?)!!.clearFilterSearchButton!!
        closeDrawer = (getContext() as NavigationDrawerActivity?)!!.closeDrawerButton!!
        progressFilterLoading = (getContext() as NavigationDrawerActivity?)!!.filterLoadingProgressBar!!
        searchEditTextPeopleTab = (getContext() as NavigationDrawerActivity?)?.findViewById<View>(R.id.searchEditTextPeopleTab) as EditText
        cancelBtnSearch = (getContext() as NavigationDrawerActivity?)?.findViewById<View>(R.id.cancelBtn) as TextView
        cancelBtnSearch.setOnClickListener(FilterClickListener(this, 2))
        skeletonLayoutFilter = (getContext() as NavigationDrawerActivity?)!!.skeletonLayout!!

        // Brand colour applied to the progress, background and indeterminate tints.
        val colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
            progressFilterLoading.setProgressTintList(colorStateList)
            progressFilterLoading.setBackgroundTintList(colorStateList)
            progressFilterLoading.setIndeterminateTintList(colorStateList)
            progressFilterLoading.setIndeterminate(true)

        showSkeleton()
        resetFilterField()
        refreshLayout = rootView.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        refreshLayout.setOnRefreshListener(RefreshCallback(this, 22))
        refreshList()
        textWatcher = PeopleSearchWatcher(this, 1)
        // Only the focus listener is set here; the text watcher is added later, after the drawer
        // field is wired.
        searchEditTextPeopleTab.setOnFocusChangeListener(com.google.android.material.datepicker.c_2(this, 5))
        val filterWatcher = PeopleSearchWatcher(this, 0)
        filterTextWatcher = filterWatcher
        filterSearchEditText.addTextChangedListener(filterWatcher)
        clearFilterSearch.setOnClickListener(FilterClickListener(this, 3))
        filterCancelTextView.setOnClickListener(FilterClickListener(this, 4))
        closeDrawer.setOnClickListener(FilterClickListener(this, 5))
        filterSearchEditText.setOnTouchListener(com.google.android.material.search.d_2(this, 3))
        searchEditTextPeopleTab.addTextChangedListener(textWatcher)
        @Suppress("UNCHECKED_CAST")
        val eventBus = RxBus.getInstance().bus as PublishSubject<Any>

        // This subscription is kept and disposed when the view is destroyed.
        val busCallback = SwitchedCallback(this, 20)
        // Kept so onDestroyView can dispose it and stop bus events from reaching a destroyed view.
        busDisposable = eventBus.subscribe(FunctionConsumer(22) { event -> busCallback(event) })
        return rootView.get()
    }

    /**
     * Uses the field, set to the activity in onCreateView, so the host must be a
     * Home_BaseActivity.
     */
    override fun onDestroy() {

        if (context != null) {
            (context as Home_BaseActivity).bottomBar.visibility = View.GONE
        }
        super.onDestroy()
    }

    /**
     * The search field belongs to the host, so hiding stashes its text and empties it, and showing
     * restores it. Buttons come back only when the saved text is valid, and search focus returns
     * when searchActive is still set. Clearing the field while hiding notifies the attached
     * watcher.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            (getContext() as NavigationDrawerActivity?)!!.hideCancelSearchText()
            AppUtils.hideKeyboard(searchEditTextPeopleTab)
            savedSearchText = searchEditTextPeopleTab.text.toString()
            searchEditTextPeopleTab.setText("")
            cancelBtnSearch.visibility = View.INVISIBLE
            val contextNew = getContext() as NavigationDrawerActivity?
            contextNew?.enableSearchModeChrome(false)
            clearSearch.visibility = View.GONE
        } else {
            refreshHostActivity(true)
            if (AppUtils.isValidText(savedSearchText)) {
                searchEditTextPeopleTab.setText(savedSearchText)
                cancelBtnSearch.visibility =  View.VISIBLE

                clearSearch.visibility = View.VISIBLE
            }
            if (searchActive) {
                focusSearch()
            }
        }
    }


    /**
     * Drops any pending debounced load; scheduleLoad makes a fresh Timer next time.
     */
    override fun onPause() {
        debounceTimer.cancel()
        super.onPause()
     }

    /**
     * The watchers and the scroll listener were added to views owned by the host, which outlive
     * this view, so they are removed here.
     */
    override fun onDestroyView() {
        if (searchEditTextPeopleTab != null) {
            searchEditTextPeopleTab.removeTextChangedListener(textWatcher)
            filterTextWatcher?.let { filterSearchEditText.removeTextChangedListener(it) }
            filterTextWatcher = null
            filterScrollListener?.let { filtersDataRecyclerView.removeOnScrollListener(it) }
        }
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroyView()
    }

    /**
     * Runs the shown path of onHiddenChanged for the first display.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onHiddenChanged(false)
    }

    /**
     * Shows the pull indicator, scrolls to the top and reloads from the first page.
     */
    override fun refeshScreen() {
        refreshLayout.setRefreshing(true)
        peopleListRecyclerView.scrollToPosition(0)
        refreshList()
    }

     /**
      * With reset false the query starts over: the offset is set to 0, the values are cleared and
      * the skeleton is shown. With reset true the list and pageOffset are kept, so the request
      * continues from the current offset. selectedFilter must already be set. Each call sends an
      * empty term with pageSize 16.
      */
     fun applyFilter(reset: Boolean) {
        errorFilterText.text = ""
        drawerSearchLayout.visibility = View.VISIBLE
        AppUtils.hideKeyboard(filterSearchEditText)
        if (!reset) {
            pageOffset = 0
            filterScrollListener?.resetState()
            filterItems.clear()
            adapterFilterList.notifyDataSetChanged()
            firstPage = true
            if (isAdded) {
                skeletonLayoutFilter.visibility = View.VISIBLE
               skeletonLayoutFilter.startShimmer()
            }
        }
        peopleFilterViewModel.loadFilterValues(
            "",
            pageOffset,
            selectedFilter,
            pageSize
        )
        AnalyticsTracker.getInstance().trackPeopleTabEvents(selectedFilter.label)
    }
    /**
     * Makes the drawer search field non-focusable, empties it, hides its cancel and clear buttons,
     * then posts a runnable to the field so it runs after the current UI pass.
     */
    fun resetFilterField() {
        filterSearchEditText.isFocusableInTouchMode = false
        filterSearchEditText.isFocusable = false
        filterSearchEditText.setText(null)
        filterCancelTextView.visibility = View.GONE
        clearFilterSearch.visibility = View.GONE
        filterSearchEditText.post(androidx.activity.a_2(this, 26))
    }

}
