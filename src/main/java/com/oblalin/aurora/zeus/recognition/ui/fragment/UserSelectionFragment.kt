/*
 * Drives a people picker: a searchable, paged list of people the user can select, a row of filter
 * chips, and a filter-value list inside the host activity's side drawer. All data comes from the
 * host's PeopleViewModel and RecognitionViewModel. The fragment calls fetchPeople, clearFilters
 * and the selection actions, then reacts to their LiveData by switching between the list,
 * skeleton, error and chip views. Typing restarts the list at page 0, while pull-to-refresh and
 * resetAllFilters reload it with the current term and chips; flags such as clearOnSearch mark that
 * the next result replaces the list. The selection count and the Next button follow the size of
 * peopleViewModel.filterMap, and the drawer's scroll listener and text watcher are detached in
 * onDestroyView because those views outlive this fragment's view.
 */
package com.oblalin.aurora.zeus.recognition.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import app.model.response4.FilterModel
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import app.util2.AppConstants
import util.AppUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.util2.EndlessScrollListener
import app.fragment.callbacks.UserSelectionScrollListener
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

import app.recognition3.RecognitionViewModel

import people2.PeopleViewModel

import category.CategoryUtils

import app.net.AppPreferences

import app.core.prefs.AppPrefs

import app.analytics4.AnalyticsLogger

import app.response3.PeopleFilterItem

import app.filters.adapters.PeopleSearchAdapter
import app.filters.adapters.FilterListAdapter

import app.attending.PeopleTabAdapter

import app.databinding3.DrawerBinding
import app.databinding3.FeedPageBinding

import app.util.UiHelper

import sdk.pendo.io.v4.a2_2

import java.util.Locale

/**
 * Must be hosted by LeftPeopleDrawerActivity: parentActivity casts to it, and every drawer view,
 * view model and close action is reached through it.
 */
class UserSelectionFragment : BaseFragment() {


    /**
     * Adapter for the drawer's filter-value list; it is set in onCreateView, so resetFilterState
     * and the itemsLiveData observer must not run before then.
     */
    internal lateinit var adapterFilterList: FilterListAdapter
    var binding: FeedPageBinding? = null
    /**
     * Non-null view of binding; throws if read before onCreateView assigns it.
     */
    val mBinding get() = binding!!
    private var pageNumber: Int = 0
    lateinit var peopleFilterHorizontalAdapter: PeopleSearchAdapter
    lateinit var peopleListAdapter: PeopleTabAdapter
    /**
     * Held so onDestroyView can detach it and resetFilterState can restart its paging.
     */
    private var filterScrollListener: EndlessScrollListener? = null
    /**
     * Held so onDestroyView can remove it from the drawer's search field.
     */
    private var filterTextWatcher: TextWatcher? = null
    var peopleScrollListener: EndlessScrollListener? = null
    /**
     * Cleared whenever applySearchTerm or resetPeopleSearch starts a fetch.
     */
    private var searchPending = false
    /**
     * Set back to true whenever resetFilterState or resetAllFilters starts a list over.
     */
    var firstLoad = true
    private var ignoreChanges = false
    /**
     * With ignoreChanges, decides in the peopleLiveData observer whether a result reveals the chip
     * row: only after applySearchTerm has run and while ignoreChanges is false.
     */
    private var searchActive = false
    /** Pull-to-refresh reload under way: the next people result replaces the list. */
    var isRefreshing = false
    /** A people page is being appended; set by the scroll listener, cleared by the result. */
    var isLoadingMore = false
    /** A new search term was applied: the next people result replaces the list. */
    var clearOnSearch = false
    /** The filter chips changed: the next people result replaces the list. */
    var clearOnFilter = false
    val parentBinding: DrawerBinding
        get() = parentActivity.parentBinding
    /**
     * Lazily cast from activity and then cached; the first read throws if the fragment is not
     * attached, because activity is null.
     */
    val parentActivity by lazy {
        activity as LeftPeopleDrawerActivity
    }
    private val viewModel: RecognitionViewModel by lazy {
        parentActivity.recognitionViewModel
    }
    /** The recognition flow's view model shared with the host, as the callbacks name it. */
    val sharedViewModel: RecognitionViewModel get() = viewModel
    /**
     * Taken from the host, so the chips, filter options and the filterMap of selected people live
     * on the activity rather than in this fragment.
     */
    val peopleViewModel: PeopleViewModel by lazy {
        parentActivity.peopleViewModel
    }

    companion object {

        const val REQUEST_CODE = 0

        const val DEFAULT_INDEX = 0
        /**
         * First page index that resetPeopleSearch requests.
         */
        private const val DEFAULT_VALUE = 0

        /** Entry points for the fragment's text watchers and callbacks. */
        @JvmStatic fun updateSelectionUi(fragment: UserSelectionFragment) = fragment.updateSelectionUi()

        /** A filter search began: the filter list gives way to its loading layout. */
        @JvmStatic fun onFilterSearchStarted(fragment: UserSelectionFragment) = fragment.showFilterResults()

        @JvmStatic fun searchPeople(fragment: UserSelectionFragment, term: String) = fragment.applySearchTerm(term)
    }

    /**
     * Last text passed to applySearchTerm; resetPeopleSearch, and through it pull-to-refresh and
     * resetAllFilters, reuses it.
     */
    var searchTerm: String = ""

    /**
     * Reloads page 0 with the current term and chips. Unlike applySearchTerm it leaves pageIndex
     * and clearOnSearch alone and marks the reload with isRefreshing instead.
     */
    fun resetPeopleSearch() {
        searchPending = false
        isRefreshing = true
        peopleViewModel.fetchPeople(DEFAULT_VALUE, searchTerm, peopleViewModel.listOfFiltersHorizontal)
    }

    /**
     * Builds the default chips from feature settings in the order department, location, category,
     * segment. Each chip is appended to listOfFiltersHorizontal, which is not cleared here;
     * resetAllFilters clears it first. The department chip is stored in categoryFilter, location
     * in departmentFilter, category in locationFilter and segment in sortFilter. When
     * isFilterActive() is false, no chips are built and the row is hidden.
     */
    private fun loadFilterChips() {
        val filterActive = peopleViewModel.isFilterActive()
        setFilterChipsVisible(filterActive)

        if (filterActive) {

            val department = requireContext().getString(R.string.peopleFilter_department)
            val locations = requireContext().getString(R.string.peopleFilter_locations)
            val expertise = requireContext().getString(R.string.profile_expertise)


            // The action text "searchDepartment" lower-cases to contain "department", the word
            // addFilterChip matches on.
            if (AppPreferences.isDepartmentDisplayOn()) {
                peopleViewModel.categoryFilter = FilterModel(
                    department,
                    false,
                    "searchDepartment",
                    "peopledataserver",
                    "",
                    "",
                    department,
                    "department"
                )
                peopleViewModel.listOfFiltersHorizontal.add(peopleViewModel.categoryFilter!!)
            }
            // One location chip covers city, country or state being displayed.
            if (AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn()) {
                peopleViewModel.departmentFilter = FilterModel(
                    locations,
                    false,
                    "searchLocation",
                    "peopledataserver",
                    "",
                    "",
                    locations,
                    "location"
                )
                peopleViewModel.listOfFiltersHorizontal.add(peopleViewModel.departmentFilter!!)
            }
            // Read straight from user prefs, off when the key is missing; a missing plural
            // category name gives an empty label.
            if (AppPrefs.userPrefs.getBoolean("isCategoryDisplayOn", false)) {
                peopleViewModel.locationFilter = FilterModel(
                    CategoryUtils.getPeopleCategoryNamePlural() ?: "",
                    false,
                    "search",
                    "PeopleCategoryDataServer",
                    "",
                    "",
                    CategoryUtils.getPeopleCategoryNamePlural() ?: "",
                    "category"
                )
                peopleViewModel.listOfFiltersHorizontal.add(peopleViewModel.locationFilter!!)
            }
            if (AppPreferences.isSegmentEnabled()) {

                peopleViewModel.sortFilter = FilterModel(
                    AppPreferences.getSegmentAttributeValue(),
                    false,
                    "segment",
                    "nothing",
                    "",
                    "",
                    AppPreferences.getSegmentColumnName(),
                    "segment"
                )
                peopleViewModel.listOfFiltersHorizontal.add(peopleViewModel.sortFilter!!)
            }
            // Runs after every enabled chip is appended, so it sees the full list;
            // isFilterActive() is then read a second time to set the row's visibility.
            peopleViewModel.loadInitialFilters()
            peopleFilterHorizontalAdapter.updateItems(peopleViewModel.listOfFiltersHorizontal)
            setFilterChipsVisible(peopleViewModel.isFilterActive())
            UiHelper.showView(mBinding.view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedPageBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        mBinding.listHolder = peopleViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Next starts disabled; updateSelectionUi enables it once filterMap has entries.
        AppConstants.multiTypeAdapter.applyDisabledStyle(mBinding.btnNext)

        context?.getColor(R.color.black_60)?.let { mBinding.subtitleView.setTextColor(it) }

        // awardsLoading also carries the selection-change tag, and only that value refreshes the
        // selection UI here.
        viewModel.awardsLoading.observe(viewLifecycleOwner) {
            if (it == AppConstants.RECOGNITION_SELECTION_CHANGE_BROADCAST_TAG) {
                updateSelectionUi()
            }
        }

        // Hides the keyboard once the user starts dragging the filter chips
        mBinding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideKeyboard(mBinding.searchEditText)
                }
            }
        })

        mBinding.clearButton.setTextColor(AppPreferences.getBrandColor())

        mBinding.clearButton.setOnClickListener {
            resetAllFilters()
        }

        parentBinding.peopleLayout.findViewById<ImageButton>(R.id.closeDrawer).setOnClickListener { parentActivity.closeDrawer() }

        parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView).setTextColor(AppPreferences.getBrandColor())
        var progressBar = parentBinding.peopleLayout.findViewById<ProgressBar>(R.id.progressFilterLoading)

        UiHelper.tintProgressBar(progressBar, AppPreferences.getBrandColor())

        // Every edit, including each keystroke and clearing the box, restarts the people list at
        // page 0 through applySearchTerm. The clear button shows only for non-blank text: "  "
        // hides it but still searches for two spaces.
        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim().isNotEmpty()) {
                    UiHelper.showView(mBinding.clearSearch)
                } else {
                    UiHelper.hideView(mBinding.clearSearch)
                }

                applySearchTerm(s.toString())
            }
        })

        mBinding.clearSearch.setOnClickListener {
            clearSearchText()
            applySearchTerm("")
        }

        mBinding.subtitleView.setOnClickListener {
            parentBinding.drawerLayout.openDrawer(GravityCompat.END)
        }

        // Opens the end drawer on its loading layout; the cancel text appears only when chip
        // filters are active.
        mBinding.searchEditText.setOnClickListener {
            parentBinding.drawerLayout.openDrawer(GravityCompat.END)
            showFilterResults()
            if (peopleViewModel.isFilterActive()) {
                val textView = parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView)
                UiHelper.showView(textView)
            }
        }

        // Gaining focus only clears the drawer's error text and keyboard. Losing focus also
        // empties and restarts the filter-value list through resetFilterState, then closes every
        // drawer.
        mBinding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            resetFilterState(hasFocus)
            if (!hasFocus) {
                parentBinding.drawerLayout.closeDrawers()
            }
        }

        // Runs before filterTextWatcher is attached further down, so clearing the drawer's field
        // here does not trigger it.
        cancelFilterSearch()
        // Created before loadFilterChips runs at the end, which calls updateItems on it; running
        // them in the other order would read an uninitialised lateinit.
        peopleFilterHorizontalAdapter = PeopleSearchAdapter(this)
        peopleFilterHorizontalAdapter.updateItems(peopleViewModel.listOfFiltersHorizontal)
        mBinding.itemList.adapter = peopleFilterHorizontalAdapter
        // Requires customList to already have a LinearLayoutManager from the layout; any other
        // manager makes this cast throw.
        mBinding.customList.addItemDecoration(DividerItemDecoration(context, (mBinding.customList.layoutManager as LinearLayoutManager).orientation))
        // Fetches before the observers below exist. LiveData hands its latest value to each
        // observer when it starts observing, so the first result still arrives.
        peopleViewModel.fetchPeople(peopleViewModel.pageIndex, "", peopleViewModel.listOfFiltersHorizontal)
        // A selection change in any row calls back into updateSelectionUi, so the count and Next
        // follow filterMap.
        peopleListAdapter = PeopleTabAdapter(peopleViewModel) { updateSelectionUi() }
        mBinding.customList.adapter = peopleListAdapter
        adapterFilterList = FilterListAdapter(this)
        adapterFilterList.updateItems(peopleViewModel.filterOptions)
        parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview).adapter = adapterFilterList
        filterScrollListener = UserSelectionScrollListener(this, parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview).layoutManager, 0)
        parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview).addOnScrollListener(filterScrollListener as EndlessScrollListener)
        // Only toggles the drawer's clear and cancel controls and does not fetch. Blank text hides
        // the clear button; other text shows both the clear button and the cancel text, and this
        // watcher never hides the cancel text again.
        filterTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isEmpty()) {
                    UiHelper.hideView(parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch))
                } else {
                    UiHelper.showView(parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch))
                    UiHelper.showView(parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView))
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        }
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).addTextChangedListener(filterTextWatcher as TextWatcher)
        parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch).setOnClickListener {
            clearFilterSearchField()
        }
        parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView).setOnClickListener {
            cancelFilterSearch()
        }
        parentBinding.peopleLayout.findViewById<ImageButton>(R.id.closeDrawer).setOnClickListener {
            parentActivity.closeDrawer()
        }
        // Tapping the drawer's field brings its value list back into view and hides the loading
        // and error views.
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).setOnClickListener {
            showFilterLoading()
        }
        // true shows the value list through showFilterLoading; false only stops the skeleton
        // shimmer.
        peopleViewModel.filterStateLiveData.observe(
            viewLifecycleOwner
        ) { loading: Boolean ->
            if (loading) showFilterLoading() else hideSkeleton()
        }
        // The "all" option is added before the adapter is refreshed so it appears in the new list.
        // Each page of people fills the list (UserSelectionCallback kind 3).
        peopleViewModel.itemsLiveData.observe(viewLifecycleOwner) { app.fragment.callbacks.UserSelectionCallback(this, 3)(it) }
        peopleViewModel.itemsLiveData.observe(
            viewLifecycleOwner
        ) {
            hideSkeleton()
            showFilterLoading()
            // Passes false so the added all option starts unselected; it is added only when no
            // search term is set.
            addFilterChip(false)
            adapterFilterList.updateItems(peopleViewModel.filterOptions)
        }
        // The error value must be a String, since the cast throws on any other type; it is shown
        // as the term that found no results.
        peopleViewModel.errorLiveData.observe(
            viewLifecycleOwner
        ) { error ->
            showNoResults(
                error as String
            )
        }
        // Each people result stops the shimmer and hides the drawer keyboard.
        peopleViewModel.peopleLiveData.observe(viewLifecycleOwner) {
            hideSkeleton()
            hideFilterKeyboard()
            if (!ignoreChanges && searchActive) {
                setFilterChipsVisible(true)
                UiHelper.showView(mBinding.view)
            }
        }


        // A category result restarts the drawer list as if the search box had lost focus.
        peopleViewModel.categoryLiveData.observe(
            viewLifecycleOwner
        ) {
            resetFilterState(false)
        }
        mBinding.refreshLayout.setOnRefreshListener { resetPeopleSearch() }
        mBinding.txtSelectedCount.setOnClickListener {
            viewModel.onSelecting()
        }
        mBinding.btnNext.setOnClickListener {
            viewModel.onSelected()
        }
        viewModel.scrollToTopEvents.observe(viewLifecycleOwner) { mBinding.customList.scrollToPosition(0) }
        // Runs last, once the chip adapter exists.
        loadFilterChips()
        return mBinding.root
    }

    /**
     * Runs before super.onDestroyView while parentBinding is still reachable. Without the removal,
     * a recreated view would add a second scroll listener and watcher beside the old ones, bound
     * to the old fragment.
     */
    override fun onDestroyView() {
        filterScrollListener?.let {
            parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview).removeOnScrollListener(it)
        }
        filterTextWatcher?.let {
            parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).removeTextChangedListener(it)
        }
        filterTextWatcher = null
        super.onDestroyView()
    }

    /**
     * Starts a new search: clearOnSearch makes the result replace the list, and searchActive lets
     * later results reveal the chips. For example, after paging to pageIndex 3 for "a", typing
     * "an" fetches page 0 for "an".
     */
    private fun applySearchTerm(term: String) {
        searchTerm = term
        searchActive = true
        searchPending = false
        clearOnSearch = true
        peopleViewModel.pageIndex = 0
        peopleViewModel.fetchPeople(peopleViewModel.pageIndex, term, peopleViewModel.listOfFiltersHorizontal)
    }

    /**
     * Derives the footer from filterMap. When it is empty, Next is disabled and the count hidden.
     * Otherwise Next is enabled, tinted with the brand colour and given a new outlined background
     * with a 1dp stroke and 4dp corners. The count text is set either way; three selected people
     * pass "3" into the format.
     */
    private fun updateSelectionUi() {
        if (peopleViewModel.filterMap.isEmpty()) {
            AppConstants.multiTypeAdapter.applyDisabledStyle(mBinding.btnNext)
            UiHelper.hideView(mBinding.txtSelectedCount)
        } else {
            UiHelper.showView(mBinding.txtSelectedCount)
            mBinding.btnNext.let {
                it.isEnabled = true
                it.setTextColor(AppPreferences.getBrandColor())
                UiHelper.showView(it)

                var drawable = GradientDrawable()
                drawable.gradientType = GradientDrawable.RECTANGLE
                var cornerRadius = it.context.resources.getDimension(R.dimen.dp_4)
                drawable.setStroke(it.context.resources.getDimension(R.dimen.dp_1).toInt(), AppPreferences.getBrandColor())
                drawable.cornerRadius = cornerRadius
                drawable.shape = GradientDrawable.RECTANGLE
                it.background = drawable
            }
        }
        mBinding.txtSelectedCount.text = getString(R.string.recognition_selected_users, peopleViewModel.filterMap.size.toString())
    }

    /**
     * Adds an all option to filterOptions for the drawer's current filter, but only when
     * filterParams holds no valid term. The first match wins: lower-cased action containing
     * department, then location; target containing PeopleCategoryDataServer; lower-cased action
     * containing segment; then action containing getFieldValues, which is case-sensitive. For
     * example, action "searchLocation" lower-cases to "searchlocation", giving the all-locations
     * label with id "". addAllInList becomes the option's isSelected.
     */
    fun addFilterChip(addAllInList: Boolean) {
        if (!AppUtils.isValidString(peopleViewModel.filterParams["term"] as String?)) {
            val item = PeopleFilterItem()
            item.isSelected = addAllInList
            if (peopleViewModel.filterParams["action"].toString().lowercase(Locale.ROOT).contains("department")) {
                item.name = context?.getString(R.string.peopleFilter_all_filter, context?.getString(R.string.peopleFilter_department))
                item.id = ""
                peopleViewModel.filterOptions.add(item)
            } else if (peopleViewModel.filterParams["action"].toString().lowercase(Locale.ROOT).contains("location")) {
                item.name = context?.getString(R.string.peopleFilter_all_filter, context?.getString(R.string.peopleFilter_locations))
                item.id = ""
                peopleViewModel.filterOptions.add(item)
            } else if (peopleViewModel.filterParams["target"].toString().contains("PeopleCategoryDataServer")) {
                item.name = context?.getString(R.string.peopleFilter_all_filter, CategoryUtils.getPeopleCategoryNamePlural() ?: "")
                item.id = ""
                peopleViewModel.filterOptions.add(item)
            } else if (peopleViewModel.filterParams["action"].toString().lowercase(Locale.ROOT).contains("segment")) {
                // Only the segment option uses its label as id; the others get an empty id.
                item.name = allFilterLabel
                item.id = item.name
                peopleViewModel.filterOptions.add(item)
            } else if (peopleViewModel.filterParams["action"].toString().contains("getFieldValues")) {
                // filterData must be a FilterModel, whose title fills the label; nothing is added
                // while the fragment has no context.
                val filterName = (peopleViewModel.filterParams["filterData"] as FilterModel).title
                context?.let {
                    item.name = it.getString(R.string.peopleFilter_all_filter, filterName)
                    item.id = ""
                    peopleViewModel.filterOptions.add(item)
                }
            }
        }
    }

    /** Reloads the user list from its first page, keeping the search term and chips. */
    fun callUserList() {
        resetPeopleSearch()
    }

    private fun loadFirstPage() {
        peopleViewModel.fetchPeople(0, "", peopleViewModel.listOfFiltersHorizontal)
    }

    /**
     * Clearing the box fires the search watcher, which applies an empty term and refetches page 0.
     */
    fun clearSearchText() {
        mBinding.searchEditText.text.clear()
        UiHelper.hideView(mBinding.clearSearch)
        AppUtils.hideKeyboard(mBinding.searchEditText)
    }

    /**
     * Clearing the field also fires filterTextWatcher, which hides the clear button again.
     */
    fun clearFilterSearchField() {
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch))
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
    }

    /**
     * Always clears the drawer's error text, shows its search layout and hides its keyboard. With
     * hasFocus false it also resets paging (currentPage 0 and the scroll listener's state),
     * empties filterOptions and its adapter, sets firstLoad and starts the skeleton shimmer.
     * clearFilters then runs for the chip last chosen, if any, using currentPage, which is 0 in
     * that case. The tap is logged with that chip's label, which may be null.
     */
    fun resetFilterState(hasFocus: Boolean) {
        parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView).text = ""
        UiHelper.showView(parentBinding.peopleLayout.findViewById<RelativeLayout>(R.id.searchLayout))
        AppUtils.hideKeyboard(parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter))
        if (!hasFocus) {
            peopleViewModel.currentPage = 0
            filterScrollListener?.resetState()
            peopleViewModel.filterOptions.clear()
            adapterFilterList.updateItems(peopleViewModel.filterOptions)
            firstLoad = true
            // Skips the shimmer while the fragment is not added.
            if (isAdded) {
                UiHelper.showView(parentBinding.peopleLayout.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout))
                parentBinding.peopleLayout.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).startShimmer()
            }
        }

        peopleViewModel.searchFilter?.let { filter ->
            peopleViewModel.clearFilters(
                filter,
                peopleViewModel.currentPage
            )
        }

        AnalyticsLogger.logPeopleFilterTap(peopleViewModel.searchFilter?.label)
    }

    private fun hideFilterKeyboard() {
        AppUtils.hideKeyboard(parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter))
    }

    /**
     * Empties the drawer's search field, hides its cancel and clear controls and closes the
     * drawer. closeDrawer is posted so that it runs after the current callback returns.
     */
    private fun cancelFilterSearch() {
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).setText(null)
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView))
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch))
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).post { parentActivity.closeDrawer() }
    }

    /**
     * Skipped while the fragment is not added, because parentBinding is reached through the host
     * activity.
     */
    fun hideSkeleton() {
        if (isAdded()) {
            UiHelper.hideView(parentBinding.peopleLayout.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout))
            parentBinding.peopleLayout.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).stopShimmer()
        }
    }

    /**
     * Shows the drawer's value list and hides its loading layout and error text; it is the reverse
     * of showFilterResults.
     */
    fun showFilterLoading() {
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<RelativeLayout>(R.id.filterLoadingLayout))
        UiHelper.showView(parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview))

        UiHelper.hideView(parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView))
    }

    /**
     * Replaces the value list with the no-results text followed by the term in bold, then stops
     * the shimmer. For example, "A&B" is encoded to "A&amp;B" and displays in bold as A&B. API 24
     * and up build the text through a2_2.c, and older versions through Html.fromHtml.
     */
    fun showNoResults(s: String) {
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<RelativeLayout>(R.id.filterLoadingLayout))
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview))
        UiHelper.showView(parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView))
        // The search term is escaped so that it is shown as plain text inside the markup
        val term = TextUtils.htmlEncode(s)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView).text = a2_2.c((getString(R.string.peopleSearch_no_results_for) + " <b>" + term) + "</b>")
        } else {
            parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView).text = Html.fromHtml((getString(R.string.peopleSearch_no_results_for) + " <b>" + term) + "</b>")
        }
        hideSkeleton()
    }

    /**
     * Also hides the error text, so a previous no-results message is not left under the loading
     * layout.
     */
    private fun showFilterResults() {
        UiHelper.showView(parentBinding.peopleLayout.findViewById<RelativeLayout>(R.id.filterLoadingLayout))
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<RecyclerView>(R.id.filtersDataRecyclerview))
        UiHelper.hideView(parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.errorFilterTextView))

    }

    /**
     * Picks the segment all-option label by checking the segment column name, case-sensitively,
     * for Company, Division, Country, then Department. Otherwise the raw column name fills the
     * format: "HomeCountry" gives the countries label, while "region" is used as is.
     */
    private val allFilterLabel: String
        get() = if (AppPreferences.getSegmentColumnName().contains("Company")) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_companies))
        } else if (AppPreferences.getSegmentColumnName().contains("Division")) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_divisions))
        } else if (AppPreferences.getSegmentColumnName().contains("Country")) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.people_segment_countries))
        } else if (AppPreferences.getSegmentColumnName().contains("Department")) {
            getString(R.string.peopleFilter_all_filter, getString(R.string.peopleFilter_department))
        } else {
            getString(R.string.peopleFilter_all_filter, AppPreferences.getSegmentColumnName())
        }


    private fun setFilterChipsVisible(visible: Boolean) {
        if (visible) {
            UiHelper.showView(mBinding.horizontalScrollViewLayout)
        } else {
            UiHelper.hideView(mBinding.horizontalScrollViewLayout)
        }
    }

    /**
     * Returns the chips to their defaults and reloads page 0 with the current search term.
     * loadFilterChips updates the chip adapter only when filters are active, so the adapter is
     * updated here too, showing the cleared list in either case. Clearing the drawer's field fires
     * filterTextWatcher, which hides its clear button.
     */
    fun resetAllFilters() {
        peopleViewModel.firstSegmentToLoad
        firstLoad = true
        peopleViewModel.currentPage = 0
        peopleViewModel.listOfFiltersHorizontal.clear()
        clearOnFilter = true
        loadFilterChips()
        peopleFilterHorizontalAdapter.updateItems(peopleViewModel.listOfFiltersHorizontal)
        UiHelper.hideView(mBinding.clearButton)

        peopleViewModel.filterLookup.clear()
        parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
        resetPeopleSearch()
    }

    /** The position of the chip whose values the drawer shows (the chip last tapped, found by its type once replaced). */
    val horizontalFilterSelectedPosition: Int
        get() = peopleViewModel.listOfFiltersHorizontal.indexOf(peopleViewModel.searchFilter).takeIf { it >= 0 }
            ?: peopleViewModel.listOfFiltersHorizontal.indexOfFirst { it.type == peopleViewModel.searchFilter?.type }
}
