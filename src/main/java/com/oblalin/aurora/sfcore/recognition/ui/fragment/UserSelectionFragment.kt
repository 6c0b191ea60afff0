/*
 * Runs a people picker inside LeftPeopleDrawerActivity. It wires the search field, the horizontal
 * filter chips and the activity's drawer filter panel to PeopleViewModel, and shows results either
 * in a multi-selection list or a single-selection nominee list. onAttach reads the
 * "isRecognitionFlow" argument, and onCreateView then reads the DelegateItem argument to seed
 * winner filters, scheduled recipients and nominees before any adapter is built. Selection lives
 * in peopleViewModel.filterMap, shared through activity-scoped view models, and updateSelectionUi
 * turns its size into the Next button state and a count label. The main list reloads through
 * reloadPeople, the drawer list through fetchFilteredPeople, and LiveData observers push both
 * results back into the adapters.
 */
package com.oblalin.aurora.sfcore.recognition.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener
import app.filter.FilterItem
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.util2.EndlessScrollListener

import app.analytics.AnalyticsTracker
import categories.PeopleCategoryUtils
import app.databinding2.SearchBinding
import app.filters.adapters.FilterListAdapter
import app.filters.adapters.PeopleSearchAdapter
import app.callbacks.ClickDispatcher
import app.response3.PeopleFilterItem
import app.people8.PeopleViewModel
import app.core.state.AppPreferences
import app.recognition.AwardRecognitionViewModel
import app.album.listener.NavigationDrawerAdapter
import utils.AppUtils
import viewutils.hideView
import viewutils.showView
import viewutils.tintProgressBar

import retrofit2.makeDisabled
import retrofit2.makeEnabled

import sdk.pendo.io.v4.a2_2

import kotlinx.coroutines.launch

/**
 * User selection screen for choosing recipients/nominees.
 * Supports single selection (nominate) and multiple selection (direct recognition).
 */
class UserSelectionFragment : BaseFragment() {

    private var _binding: SearchBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    /**
     * Lazy, so the first read must happen while the fragment is attached; requireActivity throws
     * otherwise.
     */
    val hostActivity by lazy { requireActivity() }
    /**
     * Both view models are keyed to the host activity, not this fragment, so fragments of the same
     * activity that use this factory see the same filterMap, activeFilters and LiveData.
     */
    val sharedViewModel by lazy { ViewModelProvider(hostActivity, viewModelFactory)[AwardRecognitionViewModel::class.java] }
    val peopleViewModel: PeopleViewModel by lazy { ViewModelProvider(hostActivity, viewModelFactory)[PeopleViewModel::class.java] }

    /**
     * Casts the host on every read and throws ClassCastException for any other activity; the
     * drawer views reached through it belong to the activity and outlive this fragment's view.
     */
    val leftPeopleBinding get() = (hostActivity as LeftPeopleDrawerActivity).parentBinding

    lateinit var peopleFilterHorizontalAdapter: PeopleSearchAdapter
    /**
     * Only one of this and peopleListSingleSelectionAdapter is assigned per view, chosen by
     * isNominateFlow; reading the other throws UninitializedPropertyAccessException.
     */
    lateinit var peopleListAdapter: PeopleMultiSelectionAdapter
    lateinit var peopleListSingleSelectionAdapter: NavigationDrawerAdapter
    private var currentPage = 0
    var endlessScrollListener: EndlessScrollListener? = null
    private var secondaryScrollListener: EndlessScrollListener? = null
    /**
     * Held so onDestroyView can detach the watcher from the activity-owned searchFilter, which
     * keeps existing after this fragment's view is gone.
     */
    private var filterTextWatcher: TextWatcher? = null
    var isSearchActive: Boolean = false
    var isFirstLoad: Boolean = true
    var isFilterVisible = false
    internal lateinit var adapterFilterList: FilterListAdapter
    internal fun getFilterListAdapter(): FilterListAdapter = adapterFilterList
    var isSearchQueryChanged = false
    var isFilterReloading = false
    var searchText = ""
    var isRecognitionFlow = false
    var recognitionListener: ICompanyValueAndExpertiseFragmentListener? = null

    var isNominateFlow = false
    /**
     * Keyed by peopleId; a nominee with a null id is stored under the empty string, so two such
     * nominees share one key and the later one wins.
     */
    private val nomineesById = HashMap<String?, PeopleItem?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing Bundle or a missing key both give false.
        isRecognitionFlow = arguments?.getBoolean("isRecognitionFlow") ?: false
        if (isRecognitionFlow) {
            // Unchecked cast: in the recognition flow the host must implement the listener or
            // attaching throws ClassCastException.
            recognitionListener = context as ICompanyValueAndExpertiseFragmentListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchBinding.inflate(inflater, container, false)
        binding.sharedViewModel = sharedViewModel
        binding.setSearchModel(peopleViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Set before any load so the first reloadPeople at the end of setup already sees the flag.
        peopleViewModel.isSearchMode = isRecognitionFlow

        if (isRecognitionFlow) {

            val delegateItem = arguments?.let {
                // API 33 and later use the type-checked overload; older versions use the
                // deprecated one, where the safe cast yields null instead of throwing on a wrong
                // type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("delegate_item", DelegateItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<DelegateItem?>("delegate_item") as? DelegateItem
                }
            }
            // Also defaults to false when the argument is absent, which sends setup to the
            // multi-selection adapter below.
            isNominateFlow = delegateItem?.isNominateItem ?: false

            // Example: [location L1, department D1, all, location L2] leaves skillFilters = [L1]
            // and expertiseFilters = [D1]; L2 is never read. Type names are matched ignoring case,
            // and null or unknown entries are skipped.
            val whoCanWins = delegateItem?.whoCanWin
            if (whoCanWins != null) {
                // Cleared first so winner ids from an earlier opening of the screen do not carry
                // over into this delegate's lists.
                peopleViewModel.skillFilters.clear()
                peopleViewModel.expertiseFilters.clear()

                // An "all" entry ends the scan: nothing after it restricts the winners
                for (winItem in whoCanWins) {
                    when {
                        winItem?.type?.equals("all", ignoreCase = true) == true -> break
                        winItem?.type?.equals("location", ignoreCase = true) == true -> {
                            // Location entries go into skillFilters, as the code stands.
                            peopleViewModel.skillFilters.add(winItem.id)
                        }
                        winItem?.type?.equals("department", ignoreCase = true) == true -> {
                            peopleViewModel.expertiseFilters.add(winItem.id)
                        }
                        winItem?.type?.equals("delegateReportsAll", ignoreCase = true) == true ||
                        winItem?.type?.equals("delegateReportsDirect", ignoreCase = true) == true -> {
                            // Both delegate report types add to locationFilters, which is not
                            // cleared above, so ids already there stay.
                            peopleViewModel.locationFilters.add(winItem.id)
                        }
                    }
                }
            }

            // Exact, case-sensitive comparison. Scheduled recipients are put into filterMap before
            // the list loads, so they start out selected and enable Next; keys are peopleId, so
            // repeated people collapse to one entry.
            if (delegateItem?.status == "SCHEDULED") {
                val selectedUsers = delegateItem.scheduleTalteVan?.scheduledDirectAwardRecipient

                selectedUsers?.let { users ->
                    peopleViewModel.filterMap.also { filterMap ->
                        users.forEach { user ->
                            filterMap[user?.peopleId] = user
                        }
                    }
                }
            }

            // Only the nominate flow fills nomineesById; the multi-selection flow leaves it empty.
            if (isNominateFlow) {
                val nominees = delegateItem?.nominees

                nominees?.let { list ->
                    list.forEach { nominee ->
                        nomineesById[nominee?.peopleId.orEmpty()] = nominee
                    }
                }
            }
        }

        // Next stays disabled until someone is selected
        binding.btnNext.makeDisabled()

        // Hide the filter bar in the recognition flow
        val shouldShowSearchBar = !isRecognitionFlow
        // The chip bar is hidden in the recognition flow, and loadFilters is also skipped there at
        // the end of setup, so no chips are built.
        binding.horizontalScrollViewLayout.visibility = if (shouldShowSearchBar) View.VISIBLE else View.GONE

        context?.let {
            binding.subtitleText.setTextColor(it.getColor(R.color.black_60))
        }

        // Any emission of submitting stops the pull-to-refresh spinner, whatever value it carries.
        sharedViewModel.submitting.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }

        binding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every scroll state change, including the return to idle, so the keyboard
                // closes as soon as the user touches the list.
                AppUtils.hideKeyboard(binding.searchEditText)
            }
        })

        // Set up button listeners and colors
        binding.clearButton.setTextColor(AppPreferences.getBrandColorInt())
        binding.clearButton.setOnClickListener {
            clearAllFilters()
        }
        // A view holds one click listener, so the listener set later on this same button replaces
        // this one.
        leftPeopleBinding.peopleLayout.closeSearchButton.setOnClickListener {
            binding.searchEditText.setText("")
        }

        leftPeopleBinding.peopleLayout.filterCancelTextView.setTextColor(AppPreferences.getBrandColorInt())
        // The drawer's cancel label and spinner take the brand color, the same as the clear button
        // above.
        leftPeopleBinding.peopleLayout.progressFilterLoading.tintProgressBar(AppPreferences.getBrandColorInt())

        // Search people as the query changes
        binding.searchEditText.doAfterTextChanged { text ->
            applySearchQuery(text?.toString().orEmpty())
        }

        // Clearing also hides the clear icon and the keyboard; closeSearch runs only if a search
        // is marked active.
        binding.clearSearch.setOnClickListener {
            clearSearchText()
            if (isSearchActive) {
                closeSearch(false)
            }
        }

        binding.subtitleText.setOnClickListener { clearAllFilters() }

        // Shows the clear icon on tap even when the field already has focus and no focus change
        // fires.
        binding.searchEditText.setOnClickListener {
            binding.clearSearch.showView()
        }

        // Show clear button when search focused
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isSearchActive) {
                binding.clearSearch.showView()
            }
        }
        // Runs before filterTextWatcher is attached below, so resetting the drawer text here
        // cannot start a filtered fetch.
        resetFilterSearch()

        // resultsList shows the filter chips built from activeFilters, not people; the people go
        // into suggestionsList.
        peopleFilterHorizontalAdapter = PeopleSearchAdapter(this)

        peopleFilterHorizontalAdapter.updateItems(peopleViewModel.activeFilters)

        binding.resultsList.adapter = peopleFilterHorizontalAdapter

        // Configure suggestions RecyclerView separately
        binding.suggestionsList.addItemDecoration(
            DividerItemDecoration(context, (binding.suggestionsList.layoutManager as LinearLayoutManager).orientation)
        )
        // First load uses an empty query and the view model's stored page, so a page kept from
        // earlier use of the view model is requested again.
        peopleViewModel.reloadPeople(peopleViewModel.currentPage, "", peopleViewModel.activeFilters)

        // The map is passed through an unchecked generic cast; erasure means no check happens at
        // run time.
        if (isNominateFlow) {
            // The row taps reach ClickDispatcher kind 0, which keeps the one picked nominee in
            // selectedPeopleIds; the adapter reads only the keys of nomineesById.
            @Suppress("UNCHECKED_CAST")
            peopleListSingleSelectionAdapter = NavigationDrawerAdapter(nomineesById as HashMap<String?, Int?>, ClickDispatcher(this, 0))

            // Animations are removed because every result triggers notifyDataSetChanged on this
            // adapter below, which rebinds all rows.
            binding.suggestionsList.itemAnimator = null
            binding.suggestionsList.adapter = peopleListSingleSelectionAdapter
        } else {
            // The callback ignores its three arguments and recomputes the Next button and count
            // from filterMap.
            peopleListAdapter = PeopleMultiSelectionAdapter(peopleViewModel) { _, _, _ ->
                updateSelectionUi()
            }
            binding.suggestionsList.adapter = peopleListAdapter
        }

        adapterFilterList = FilterListAdapter(this)

        adapterFilterList.updateItems(peopleViewModel.recentSearches)

        leftPeopleBinding.peopleLayout.filtersDataRecyclerview.adapter = adapterFilterList

        // Pages the drawer's filter list: onLoadMore passes totalCount as the offset and the
        // current drawer query, and does nothing while no filter title is selected.
        endlessScrollListener = object : EndlessScrollListener(
            leftPeopleBinding.peopleLayout.filtersDataRecyclerview.layoutManager as LinearLayoutManager
        ) {
            override fun onPrepareLoad() {}

            override fun onLoadMore() {
                peopleViewModel.selectedTitle?.let { filter ->
                    peopleViewModel.fetchFilteredPeople(
                        leftPeopleBinding.peopleLayout.searchFilter.text.toString(),
                        peopleViewModel.totalCount,
                        filter
                    )
                }
            }
        }
        leftPeopleBinding.peopleLayout.filtersDataRecyclerview.addOnScrollListener(
            endlessScrollListener as EndlessScrollListener
        )

        // Only a non-empty query fetches, always from offset 0, after switching the panel to its
        // loading state; clearing the text leaves the last results on screen.
        filterTextWatcher = leftPeopleBinding.peopleLayout.searchFilter.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            if (query.isNotEmpty()) {
                leftPeopleBinding.peopleLayout.clearFilterSearch.showView()
                showFilterResults()
                peopleViewModel.selectedTitle?.let { filter ->
                    peopleViewModel.fetchFilteredPeople(query, 0, filter)
                }
            }
        }

        // Hides the clear icon and empties the field; the watcher above then sees an empty query
        // and fetches nothing.
        leftPeopleBinding.peopleLayout.clearFilterSearch.setOnClickListener {
            clearFilterSearchText()
        }

        leftPeopleBinding.peopleLayout.filterCancelTextView.setOnClickListener {
            resetFilterSearch()
        }

        // Close button in search
        leftPeopleBinding.peopleLayout.closeSearchButton.setOnClickListener {
            if (isSearchActive) {
                closeSearch(false)
            } else {
                clearFilterSearchText()
                showFilterList()
            }
        }

        // Shows the cancel label whenever the drawer field is tapped; resetFilterSearch hides it
        // again.
        leftPeopleBinding.peopleLayout.searchFilter.setOnClickListener {
            leftPeopleBinding.peopleLayout.filterCancelTextView.showView()
        }

        // "No results" needs both an empty list and totalCount 0; otherwise the panel is refilled
        // from recentSearches, not from the emitted items.
        peopleViewModel.filterResults.observe(viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty() && peopleViewModel.totalCount == 0) {
                showNoFilterResults(leftPeopleBinding.peopleLayout.searchFilter.text.toString())
            } else {
                showFilterList()
                adapterFilterList.updateItems(peopleViewModel.recentSearches)
            }
        }

        // First of two observers on resultLiveData; this one feeds the visible list and the second
        // clears the loading flags.
        peopleViewModel.resultLiveData.observe(viewLifecycleOwner) { user ->
            if (isNominateFlow) {
                // The nominee map keeps the award's nominees from the arguments (the rows it marks
                // as already nominated, whose taps are ignored); the listed people only become rows.
                // the picker lists the people the search found
                peopleListSingleSelectionAdapter.setItems(ArrayList<Any?>(user?.listOfItems.orEmpty()))
                peopleListSingleSelectionAdapter.notifyDataSetChanged()
            } else {
                // Every load asks for the first page, so each result replaces the listed people.
                peopleListAdapter.setItems(user?.listOfItems)
            }
        }

        // A search event may first append an "all" entry through addSelectedFilter before the
        // recent list is redrawn.
        peopleViewModel.searchEvent.observe(viewLifecycleOwner) {
            addSelectedFilter(false)
            adapterFilterList.updateItems(peopleViewModel.recentSearches)
        }

        // On error the spinner and skeleton stop, and the lists keep their last contents.
        peopleViewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            hideSkeleton()
        }

        // A second submitting observer; it runs as well as the first, so each emission stops the
        // spinner and refreshes the selection UI.
        sharedViewModel.submitting.observe(viewLifecycleOwner) {
            updateSelectionUi()
        }

        // Clears the query-changed and reloading flags after each result, whatever the flow.
        peopleViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (isSearchQueryChanged) {
                isSearchQueryChanged = false
            }
            isFilterReloading = false
            binding.refreshLayout.isRefreshing = false
        }

        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        binding.txtSelectedCount.setOnClickListener {
            binding.suggestionsList.scrollToPosition(0)
        }

        // Next is enabled only while filterMap has entries, so this navigation normally starts
        // with at least one selection.
        binding.btnNext.setOnClickListener {
            sharedViewModel.navigateToDorlaZaFragment(true)
        }

        // Chips are built only outside the recognition flow, matching the hidden bar above.
        if (!isRecognitionFlow) {
            loadFilters()
        }
        return binding.root
    }

    /**
     * Detaches from activity-owned drawer views so they stop calling into this fragment once its
     * view is destroyed.
     */
    override fun onDestroyView() {
        endlessScrollListener?.let {
            leftPeopleBinding.peopleLayout.filtersDataRecyclerview.removeOnScrollListener(it)
        }
        filterTextWatcher?.let {
            leftPeopleBinding.peopleLayout.searchFilter.removeTextChangedListener(it)
        }
        filterTextWatcher = null
        super.onDestroyView()
    }

    /**
     * Adds at most one "all" entry to recentSearches, and only when the cached "term" is not valid
     * text. Branches are tried in order: action containing department, action containing location,
     * target containing PeopleCategoryDataServer, action containing segment, then action
     * containing getFieldValues; the first three action checks ignore case, the last does not. A
     * missing action turns into the text "null" and matches none. Example: action
     * "searchDepartment" lowercases to "searchdepartment" and adds the department entry.
     */
    fun addSelectedFilter(isLabelClick: Boolean) {
        if (!AppUtils.isValidText(peopleViewModel.weakCache["term"] as String?)) {
            val filterItem: PeopleFilterItem =
                PeopleFilterItem()
            filterItem.setSelected(isLabelClick)
            if (peopleViewModel.weakCache["action"]
                    .toString()
                    .lowercase()
                    .contains("department")
            ) {
                // If the fragment is detached, context is null and the entry is still added with a
                // null name.
                filterItem.name = context?.getString(
                    R.string.peopleFilter_all_filter,
                    context?.getString(R.string.peopleFilter_department)
                )
                filterItem.id = ""
                peopleViewModel.recentSearches.add(filterItem)
            } else if (peopleViewModel.weakCache["action"]
                    .toString()
                    .lowercase()
                    .contains("location")
            ) {
                filterItem.name = context?.getString(
                    R.string.peopleFilter_all_filter,
                    context?.getString(R.string.peopleFilter_locations)
                )

                filterItem.id = ""
                peopleViewModel.recentSearches.add(filterItem)
            } else if (peopleViewModel.weakCache["target"]
                    .toString()
                    .contains("PeopleCategoryDataServer")
            ) {
                filterItem.name = context?.getString(
                    R.string.peopleFilter_all_filter, PeopleCategoryUtils.getPeopleCategoryNamePlural()
                        ?: ""
                )
                filterItem.id = ""
                peopleViewModel.recentSearches.add(filterItem)
            } else if (peopleViewModel.weakCache["action"]
                    .toString()
                    .lowercase()
                    .contains("segment")
            ) {
                filterItem.name = getSegmentFilterTitle()
                // Segment entries use their title as id, while the other branches use the empty
                // string.
                filterItem.id = filterItem.name
                peopleViewModel.recentSearches.add(filterItem)
            } else if (peopleViewModel.weakCache["action"]
                    .toString()
                    .contains("getFieldValues")
            ) {
                val fFilterItem =
                    peopleViewModel.weakCache["filterData"] as FilterItem
                val title = fFilterItem.title

                // When detached, this branch adds nothing, unlike the branches above.
                context?.let {
                    filterItem.name = it.getString(R.string.peopleFilter_all_filter, title)
                    filterItem.id = ""
                    peopleViewModel.recentSearches.add(filterItem)
                }
            }
        }
    }

    /**
     * Maps segmentColumnName, ignoring case, to a plural label inside the peopleFilter_all_filter
     * text. Example: "division" picks people_segment_divisions; any unmatched name, say "Region",
     * is inserted as it stands.
     */
    fun getSegmentFilterTitle(): String {
        return when {
            AppPreferences.getInstance().segmentColumnName.equals("Company", ignoreCase = true) -> {
                getString(
                    R.string.peopleFilter_all_filter,
                    getString(R.string.people_segment_companies)
                )
            }

            AppPreferences.getInstance().segmentColumnName
                .equals("Division", ignoreCase = true) -> {
                getString(
                    R.string.peopleFilter_all_filter,
                    getString(R.string.people_segment_divisions)
                )
            }

            AppPreferences.getInstance().segmentColumnName
                .equals("Country", ignoreCase = true) -> {
                getString(
                    R.string.peopleFilter_all_filter,
                    getString(R.string.people_segment_countries)
                )
            }

            AppPreferences.getInstance().segmentColumnName
                .equals("Department", ignoreCase = true) -> {
                getString(
                    R.string.peopleFilter_all_filter,
                    getString(R.string.peopleFilter_department)
                )
            }

            else -> {
                getString(
                    R.string.peopleFilter_all_filter,
                    AppPreferences.getInstance().segmentColumnName
                )
            }

        }
    }

    private fun setHorizontalScrollVisible(visible: Boolean) {
        if (visible)
            binding.horizontalScrollViewLayout.showView()
        else
            binding.horizontalScrollViewLayout.hideView()
    }

    fun hideSkeleton() {
        // Guarded because error and no-result callbacks can arrive after the fragment has been
        // removed.
        if (isAdded) {
            leftPeopleBinding.peopleLayout.skeletonLayout.skeletonLayout.hideView()
            leftPeopleBinding.peopleLayout.skeletonLayout.skeletonLayout.stopShimmer()
        }
    }

    /**
     * Always page 0 with an empty query, unlike reloadFirstPage, which keeps searchText and sets
     * the reload flags.
     */
    fun refreshFilters() {
        peopleViewModel.reloadPeople(0, "", peopleViewModel.activeFilters)
    }

    fun clearFilterSearchText() {
        leftPeopleBinding.peopleLayout.clearFilterSearch.hideView()
        leftPeopleBinding.peopleLayout.searchFilter.text.clear()
    }

    fun clearSearchText() {
        binding.searchEditText.text.clear()
        binding.clearSearch.hideView()
        AppUtils.hideKeyboard(binding.searchEditText)
    }

    fun resetFilterSearch() {
        leftPeopleBinding.peopleLayout.searchFilter.setText(null)
        leftPeopleBinding.peopleLayout.filterCancelTextView.hideView()
        leftPeopleBinding.peopleLayout.clearFilterSearch.hideView()

        // Focus and keyboard are handled in a posted runnable, after the text reset above has been
        // processed.
        leftPeopleBinding.peopleLayout.searchFilter.post {
            leftPeopleBinding.peopleLayout.searchFilter.clearFocus()
            AppUtils.hideKeyboard(leftPeopleBinding.peopleLayout.searchFilter)
        }
    }

    /**
     * Example: three entries in filterMap enable Next and show "3" through
     * recognition_selected_users; in the nominate flow the count label stays hidden but Next is
     * still enabled. The label text is set even while hidden.
     */
    fun updateSelectionUi() {
        if (peopleViewModel.filterMap.isEmpty()) {
            binding.btnNext.makeDisabled()
            binding.txtSelectedCount.hideView()
        } else {
            if (!isNominateFlow) binding.txtSelectedCount.showView()
            binding.btnNext.makeEnabled()
        }
        binding.txtSelectedCount.text =
            getString(R.string.recognition_selected_users, peopleViewModel.filterMap.size.toString())
    }

    /**
     * Keeps the current searchText and requests page 0; the second resultLiveData observer clears
     * isFilterReloading when data arrives.
     */
    fun reloadFirstPage() {
        isSearchActive = false
        isFilterReloading = true
        peopleViewModel.reloadPeople(0, searchText, peopleViewModel.activeFilters)
    }

    fun showFilterList() {
        leftPeopleBinding.peopleLayout.filterLoadingLayout.hideView()
        leftPeopleBinding.peopleLayout.filtersDataRecyclerview.showView()
        leftPeopleBinding.peopleLayout.errorFilterTextView.hideView()
    }

    /**
     * Adds chips only when hasActiveFilters() is true on entry. Order: department, location,
     * category, expertise, segment, then custom filters. With department and category on and
     * segment off, that gives [department, category, expertise]. Each chip is also kept in a
     * selected property, such as department in selectedExpertise and category in selectedLocation,
     * as the code stands.
     */
    fun loadFilters() {
        val isFilterEnable = peopleViewModel.hasActiveFilters()
        setHorizontalScrollVisible(isFilterEnable)
        if (isFilterEnable) {
            val displayName = requireContext().getString(R.string.peopleFilter_department)
            val title = requireContext().getString(R.string.peopleFilter_locations)
            val expertise = requireContext().getString(R.string.profile_expertise)

            peopleViewModel.apply {
                if (AppPreferences.isDepartmentDisplayOn()) {
                    activeFilters.add(
                        FilterItem(displayName, false, "searchDepartment", "peopledataserver", "", "", displayName, "department")
                            .also { selectedExpertise = it }
                    )
                }
                if (AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn()) {
                    activeFilters.add(
                        FilterItem(title, false, "searchLocation", "peopledataserver", "", "", title, "location")
                            .also { selectedSkill = it }
                    )
                }
                if (AppPreferences.isCategoryDisplayOn()) {
                    // Title and display name come from the same call, so both are empty if the
                    // plural name is null.
                    val categoryTitle = PeopleCategoryUtils.getPeopleCategoryNamePlural() ?: ""
                    val name = PeopleCategoryUtils.getPeopleCategoryNamePlural() ?: ""

                    activeFilters.add(
                        FilterItem(categoryTitle, false, "search", "PeopleCategoryDataServer", "", "", name, "category")
                            .also { selectedLocation = it }
                    )
                }

                // The expertise chip is added whenever the block runs, with no display setting
                // checked.
                activeFilters.add(FilterItem(expertise, false, "search", "ExpertiseDataServer", "", "", expertise, "expertise"))

                if (AppPreferences.getInstance().isSegmentEnabledSetting()) {
                    activeFilters.add(
                        FilterItem(
                            AppPreferences.getInstance().segmentAttributeValue, false, "segment", "nothing", "", "",
                            AppPreferences.getInstance().segmentColumnName, "segment"
                        ).also { selectedDepartment = it }
                    )
                }

                // Custom filters load asynchronously, so the chip adapter below may be updated
                // before they are added.
                viewModelScope.launch {
                    loadCustomFilters()
                }
            }

            peopleFilterHorizontalAdapter.updateItems(peopleViewModel.activeFilters)
            // Visibility is recomputed after the additions, since the first call used the state
            // before any chips were added.
            setHorizontalScrollVisible(peopleViewModel.hasActiveFilters())
            binding.view.showView()
        }
    }

    /**
     * Clears activeFilters and totalCount, rebuilds the default chips through loadFilters, wipes
     * recentSearchMap and the drawer query, then reloads page 0 with the current searchText.
     */
    fun clearAllFilters() {
        isFirstLoad = true
        peopleViewModel.apply {
            totalCount = 0
            activeFilters.clear()
        }

        loadFilters()
        peopleFilterHorizontalAdapter.updateItems(peopleViewModel.activeFilters)

        binding.clearButton.hideView()
        peopleViewModel.recentSearchMap.clear()
        leftPeopleBinding.peopleLayout.searchFilter.text.clear()
        reloadFirstPage()
    }

    /**
     * With isFilterResize false it resets totalCount, paging, recent entries and shows the
     * skeleton, so the fetch below starts at offset 0; with true it keeps totalCount and fetches
     * from the current offset. Both paths fetch with an empty query only if a filter title is
     * selected, and the tab event is tracked even when the label is null.
     */
    fun closeSearch(isFilterResize: Boolean) {
        leftPeopleBinding.peopleLayout.errorFilterTextView.text = ""
        leftPeopleBinding.peopleLayout.searchLayout.showView()
        AppUtils.hideKeyboard(leftPeopleBinding.peopleLayout.searchFilter)

        if (!isFilterResize) {
            peopleViewModel.totalCount = 0
            endlessScrollListener?.resetState()
            peopleViewModel.recentSearches.clear()
            adapterFilterList.updateItems(peopleViewModel.recentSearches)
            isFirstLoad = true
            if (isAdded) {
                leftPeopleBinding.peopleLayout.skeletonLayout.skeletonLayout.showView()
                leftPeopleBinding.peopleLayout.skeletonLayout.skeletonLayout.startShimmer()
            }
        }

        val searchFilterItem = peopleViewModel.selectedTitle
        if (searchFilterItem != null) {
            peopleViewModel.fetchFilteredPeople("", peopleViewModel.totalCount, searchFilterItem)
        }

        AnalyticsTracker.getInstance()
            .trackPeopleTabEvents(peopleViewModel.selectedTitle?.label)
    }

    /**
     * Loading state: spinner on, list and error text off; showFilterList and showNoFilterResults
     * undo it.
     */
    private fun showFilterResults() {
        leftPeopleBinding.peopleLayout.filterLoadingLayout.showView()
        leftPeopleBinding.peopleLayout.filtersDataRecyclerview.hideView()
        leftPeopleBinding.peopleLayout.errorFilterTextView.hideView()
    }


    /**
     * Every text change resets to page 0 and reloads straight away.
     */
    fun applySearchQuery(query: String) {
        searchText = query
        isSearchQueryChanged = true
        isSearchActive = false
        peopleViewModel.currentPage = 0
        peopleViewModel.reloadPeople(peopleViewModel.currentPage, query, peopleViewModel.activeFilters)
    }

    /**
     * The query is shown in bold after the no-results text; API 24 and later pass the markup to
     * a2_2.c, older versions use the one-argument Html.fromHtml.
     */
    fun showNoFilterResults(query: String) {
        leftPeopleBinding.peopleLayout.filterLoadingLayout.hideView()
        leftPeopleBinding.peopleLayout.filtersDataRecyclerview.hideView()
        leftPeopleBinding.peopleLayout.errorFilterTextView.showView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            leftPeopleBinding.peopleLayout.errorFilterTextView.text = a2_2.c(
                getString(R.string.peopleSearch_no_results_for) + " <b>" + query + "</b>"
            )
        } else
            leftPeopleBinding.peopleLayout.errorFilterTextView.text = Html.fromHtml(
                getString(R.string.peopleSearch_no_results_for) + " <b>" + query + "</b>"
            )
        hideSkeleton()
    }

    companion object {
        const val DEFAULT_SELECTION_MODE = 0
    }
}
