package people2

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.model.people.PeopleItem
import app.content.model.ContentListPayload
import app.response3.PeopleFilterItem
import app.core.prefs.AppPrefs
import app.imageload.QueuedLiveData
import app.imageload.SingleEventLiveData
import app.model.response4.FilterModel
import app.net.AppPreferences
import app.ui.shimmer.ErrorViewModel
import extensions.hasValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.image3.DrawableUtils
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * [PeopleViewModel] acts as the communication layer between the view layer of people module and the related data sources.
 */

class PeopleViewModel(peopleRepo: PeopleRepository) : ErrorViewModel(null) {

    //region [Variables]
    var fetchJob: Job? = null
    val peopleLiveData: QueuedLiveData<Any?> = QueuedLiveData<Any?>()
    val itemsLiveData: QueuedLiveData<Any?> = QueuedLiveData<Any?>()
    val categoryLiveData: QueuedLiveData<Any?> = QueuedLiveData<Any?>()

    var categoryFilter: FilterModel? = null
    var departmentFilter: FilterModel? = null
    var locationFilter: FilterModel? = null
    var sortFilter: FilterModel? = null
    var searchFilter: FilterModel? = null

    var pageIndex: Int = 0

    var filterParams: WeakHashMap<String, Any?> = WeakHashMap()
    val selectedItems = arrayListOf<Any?>()

    val repository: PeopleRepository = peopleRepo

    val selectedFilters: ArrayList<FilterModel> = arrayListOf()
    val filterMap = hashMapOf<String, Any?>()
    val listOfFiltersHorizontal: ArrayList<FilterModel> = arrayListOf()
    /** Filter options listed in the people filter drawer (a trailing "loadmore" row while paging). */
    val filterOptions: ArrayList<PeopleFilterItem> = arrayListOf()
    val filterLookup: HashMap<Any?, Any?> = hashMapOf()

    var currentPage: Int? = 0


    val errorLiveData: SingleEventLiveData<Any?> = SingleEventLiveData<Any?>()
    /** The people picked so far, keyed by people id. */
    val selectedPeopleIds: HashMap<String?, PeopleItem> = hashMapOf()
    /** True while the custom people filters load, false once they are in [listOfFiltersHorizontal]. */
    val filterStateLiveData = MutableLiveData<Boolean>()
    //endregion

    //region [Fetch Data Methods]

    // With HorizontalFilters

    fun fetchPeople(page: Int?, query: String?, listOfFiltersHorizontal: ArrayList<FilterModel>) {
        try {
            // Only one people fetch runs at a time; a new call cancels the active one before
            // starting.
            if (fetchJob != null && fetchJob!!.isActive)
                fetchJob?.cancel()
        } catch (e: CancellationException) {
        }
        // Content is hidden before loading; the collector's emptyState updates drive what shows
        // next.
        contentVisibility.postValue(View.GONE)
        fetchJob = DrawableUtils.viewModelScope(this).launch(Dispatchers.IO) {
            val department = findFilterValue("department", listOfFiltersHorizontal)
            val location = findFilterValue("location", listOfFiltersHorizontal)
            // A null page throws here inside the coroutine; negative pages are clamped to 0.
            var pageNumber = page!!
            if (pageNumber < 0) pageNumber = 0

            val sortType = "first_name"

            // Results come fifty per page, sorted by first name; the page index is the page token.
            val mRequest = ContentListPayload(
                    size = 50,
                    nextPageToken = pageNumber,
                    sortBy = sortType,
                    term = query,
                    department = department,
                    location = location
            )

            PeopleListFlow(repository, mRequest).load()
                    .collect(PeopleResourceCollector(this@PeopleViewModel, 2))
        }
    }

    /** Loads the given page of people matching the search text, with the current horizontal filters. */
    fun getPeople(searchText: String?, page: Int) {
        fetchPeople(page, searchText, listOfFiltersHorizontal)
    }

    /** Adds the custom people filters (from the cached attributes) to the horizontal filter list. */
    fun loadInitialFilters() {
        DrawableUtils.viewModelScope(this).launch {
            filterStateLiveData.postValue(true)
            CustomFilterLoadTask(this@PeopleViewModel).run()
            filterStateLiveData.postValue(false)
        }
    }

    /** Shows the people with the given ids, fetched by id so their status is current. */
    fun persistList(peopleIds: List<String>) {
        DrawableUtils.viewModelScope(this).launch(Dispatchers.Main) {
            PeopleByIdsFlow(repository, peopleIds).load()
                .collect(PeopleResourceCollector(this@PeopleViewModel, 0))
        }
    }

    //endregion

    //region [Methods]

    fun isFilterActive(): Boolean {

        // True when any display preference is on or horizontal filters exist, even if none are
        // selected.
        return (AppPrefs.userPrefs.getBoolean("isCategoryDisplayOn", false)
                || AppPreferences.isDepartmentDisplayOn() || AppPreferences.isCityDisplayOn() || AppPreferences.isCountryDisplayOn() || AppPreferences.isStateDisplayOn() || listOfFiltersHorizontal.size > 0)
    }
    //endregion

    //region [Utility Methods]
    companion object {
        /**
         * find the id of the filter with the given type
         */
        fun findFilterValue(searchFor:String,selectedFilter:ArrayList<FilterModel>):String?{
            selectedFilter.forEach {
                if (it.type==searchFor) {
                    // A matching filter with no id value is skipped and the search continues.
                    if(it.id.hasValue())
                        return it.id
                }
                // For "category" the first entry decides: its id if set and typed category,
                // otherwise "All", without checking later entries.
                if (searchFor =="category") return "All"
            }
            return null
        }
    }
    //endregion

    /**
     * Reloads the options of [filter] with no search term, as when its search text is cleared (the
     * options come unpaged, so [page] changes nothing in the request).
     */
    fun clearFilters(filter: FilterModel, @Suppress("UNUSED_PARAMETER") page: Int?) {
        DrawableUtils.viewModelScope(this).launch(Dispatchers.IO) {
            SearchTermLambda("", this@PeopleViewModel, filter)()
        }
    }

    /** The page a first people fetch starts at (the screens' first fetch passes pageIndex). */
    val firstSegmentToLoad: Int
        get() = pageIndex
    /** The horizontal filter chips, as the user-selection click handlers name them. */
    val listOfFilters: ArrayList<FilterModel> get() = listOfFiltersHorizontal
    /** The value picked in the filter drawer, keyed by filter type (one per type). */
    val selectedFilterValues: HashMap<String, PeopleFilterItem> = hashMapOf()

    /** People taken off the selection on the people step, most recent first (one entry per person). */
    val recentCollabUsers: ArrayList<PeopleItem> = arrayListOf()

    /** Puts [user] back at the head of the recent people; a person already there moves to the head. */
    fun addRecentCollabUser(user: PeopleItem?) {
        if (user == null) return
        recentCollabUsers.removeAll { it.peopleId == user.peopleId }
        recentCollabUsers.add(0, user)
    }
}
