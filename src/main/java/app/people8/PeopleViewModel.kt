package app.people8

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleItem
import coroutine.CoroutineLauncher
import error.ErrorViewModel
import app.filter.FilterItem
import app.response3.PeopleFilterItem
import json.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.imageload.QueuedLiveData
import app.imageload.SingleEventLiveData
import maps.MapUtils
import app.core.state.AppPreferences
import scope.ViewModelScopes
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * ViewModel for People screen
 */
class PeopleViewModel(val peopleRepo: PeopleRepository) : ErrorViewModel(null) {
    
    // State
    /** The people rows of the recognition people sheet (the ids' people, or the filtered selection). */
    val loadingLiveData = QueuedLiveData<List<Any?>?>()
    val resultLiveData = QueuedLiveData<PeopleContentResult>()
    /** The values of the filter picked in the people filter search (ResourceCollector case 1). */
    val errorLiveData = QueuedLiveData<Any?>()
    var cacheSource = WeakHashMap<Any, Any>()
    /** The listed people; a trailing null is the loading row of a further page. */
    val peopleList = ArrayList<Any?>()
    var currentJob: Job? = null
    val pendingList = ArrayList<Any>()
    /** The people picked so far, keyed by people id. */
    val filterMap = HashMap<String?, PeopleItem?>()
    val activeFilters = ArrayList<FilterItem>()
    val recentSearches = ArrayList<Any>()
    val recentSearchMap = HashMap<Any, Any>()
    var selectedExpertise: FilterItem? = null
    var selectedSkill: FilterItem? = null
    var selectedLocation: FilterItem? = null
    var selectedDepartment: FilterItem? = null
    var selectedTitle: FilterItem? = null
    var currentPage = 0
    var isSearchMode = false
    var totalCount: Int? = 0
    val refreshEvent = SingleEventLiveData<Any?>()
    /** Visibility (View.VISIBLE/GONE) of the empty-state view; hidden when a new load starts. */
    val visibilityLiveData = androidx.lifecycle.MutableLiveData<Int>()
    val primarySearchFilters = ArrayList<Any>()
    val secondarySearchFilters = ArrayList<Any>()
    val tertiarySearchFilters = ArrayList<Any>()

    /** The search filter lists under the names the people picker fills them by: department ids, location ids and delegate-report target ids, in the order the search sends them. */
    @Suppress("UNCHECKED_CAST")
    val expertiseFilters: ArrayList<Any?> get() = primarySearchFilters as ArrayList<Any?>
    @Suppress("UNCHECKED_CAST")
    val skillFilters: ArrayList<Any?> get() = secondarySearchFilters as ArrayList<Any?>
    @Suppress("UNCHECKED_CAST")
    val locationFilters: ArrayList<Any?> get() = tertiarySearchFilters as ArrayList<Any?>

    /** The people picked so far, by people id, and the list the picker shows when only they are listed. */
    @Suppress("UNCHECKED_CAST")
    val selectedPeopleIds: HashMap<String?, PeopleItem> get() = filterMap as HashMap<String?, PeopleItem>
    val selectedPeople: ArrayList<Any?> get() = peopleList

    /** The last filter search's parameters ("term", "action", "target", "title", "filterData"). */
    var weakCache = WeakHashMap<String, Any?>()

    companion object {
        // Replaces the result's list with a new list without the signed-in person; a null result
        // or null list leaves it unchanged.
        fun removeCurrentUser(viewModel: PeopleViewModel, peopleContentResult: PeopleContentResult?) {
            peopleContentResult?.listOfItems?.let { temp ->
                val finalList = ArrayList<PeopleItem>()
                temp.forEach { item ->
                    val person = item
                    if (person.peopleId != AppPreferences.getPeopleId()) {
                        finalList.add(person)
                    }
                }
                peopleContentResult.listOfItems = finalList
            }
        }
    }

    /** Loads the people with the given ids in one request; the list arrives on [loadingLiveData]. */
    fun syncList(ids: List<String?>) {
        ViewModelScopes.scopeOf(this).launch { PeopleDataSaver(this@PeopleViewModel, ids)() }
    }

    /** Appends the org's custom people attributes to activeFilters as filter chips (loaded on IO). */
    suspend fun loadCustomFilters() {
        CustomFilterLauncher(this).invoke()
    }

    fun fetchFilteredPeople(str: String?, num: Int?, filterData: FilterItem) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), Dispatchers.IO, null, PeopleFilterSearch(this, filterData, str ?: "", 16, num ?: 0), 2)
    }

    fun reloadPeople(num: Int?, query: String?, listOfFiltersHorizontal: ArrayList<FilterItem>) {
        if (isSearchMode) {
            // A null query becomes an empty search term.
            val searchQuery = query ?: ""
            try {
                // Cancel the previous load first so an older response cannot overwrite newer
                // results.
                if (currentJob?.isActive == true) {
                    currentJob?.cancel(null)
                }
            } catch (e: CancellationException) {
            }
            visibilityLiveData.value = 8
            currentJob = ViewModelScopes.scopeOf(this).launch(Dispatchers.IO) {
                peopleRepo.searchPeople(searchQuery, 16, primarySearchFilters, secondarySearchFilters, tertiarySearchFilters)
                    .collect(ResourceCollector(this@PeopleViewModel, 3))
            }
            return
        }
        try {
            if (currentJob?.isActive == true) {
                currentJob?.cancel(null)
            }
        } catch (e: CancellationException) {
        }
        visibilityLiveData.value = 8
        currentJob = ViewModelScopes.scopeOf(this).launch(Dispatchers.IO) {
            val hashMapData = MapUtils.weakMapOf("size", "16")
            // A null query is put in as-is, unlike search mode, which turns null into an empty
            // string.
            hashMapData["term"] = query
            // Selected filters go into the request; expertise uses its own key
            for (filter in listOfFiltersHorizontal) {
                if (filter.selected) {
                    // Expertise goes under "expertiseId" rather than its type name; every other
                    // selected filter uses its type as the key.
                    if (filter.type.equals("expertise", ignoreCase = true)) {
                        hashMapData["expertiseId"] = filter.id
                        continue
                    }
                    hashMapData[filter.type] = filter.id
                }
            }
            // These fixed fields are written after the filter loop, so a filter whose type matches
            // one of these keys is overwritten.
            hashMapData["userCategory"] = "all"
            hashMapData["limitToSubsegment"] = true
            hashMapData["sortBy"] = "alphabetical"
            hashMapData["includeTotal"] = true
            // A null or non-positive page token is left out, so the request fetches the first
            // page.
            if ((num ?: 0) > 0) {
                hashMapData["nextPageToken"] = num
            }
            val requestJson = JsonUtils.getJson_Any(hashMapData)
            peopleRepo.fetchPeople(requestJson)
                .collect(ResourceCollector(this@PeopleViewModel, 2))
        }
    }
    
    /** Each page of filter values for the drawer's filter list, after it was added to recentSearches. */
    val filterResults = QueuedLiveData<List<PeopleFilterItem>?>()
    /** Fires before the first page of filter values is added, so the screen can put its "All" entry first. */
    val searchEvent = SingleEventLiveData<Any?>()

    /**
     * A page of filter values arrived: the first page (totalCount 0) fires searchEvent first, then
     * the values are appended to recentSearches and totalCount counts the values loaded so far,
     * the offset the next page is asked from.
     */
    fun onFilterValues(items: List<PeopleFilterItem>?) {
        if ((totalCount ?: 0) == 0) searchEvent.setValue(null)
        items?.let { recentSearches.addAll(it) }
        totalCount = (totalCount ?: 0) + (items?.size ?: 0)
        filterResults.setValue(items)
    }

    fun hasActiveFilters(): Boolean {
        // True if any display preference is on, even when no filter is active.
        return AppPreferences.isCategoryDisplayOn() ||
                AppPreferences.isDepartmentDisplayOn() ||
                AppPreferences.isCityDisplayOn() ||
                AppPreferences.isCountryDisplayOn() ||
                AppPreferences.isStateDisplayOn() ||
                activeFilters.size > 0
    }

    /** The value chosen in the filter drawer, one per filter type. */
    val selectedFilters = HashMap<String, PeopleFilterItem>()
}
