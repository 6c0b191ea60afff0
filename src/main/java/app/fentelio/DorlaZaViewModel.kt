package app.fentelio

import androidx.lifecycle.MutableLiveData
import app.briletra.DorlaZaRepository
import app.imageload.QueuedLiveData
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The company values screen: all values from the server, the award's suggested values shown first,
 * and the values the user has chosen (keyed by companyValueId).
 */
class DorlaZaViewModel(val repository: DorlaZaRepository) : ErrorViewModel(null) {

    /** The search text sent with the request; empty asks for every company value. */
    var prefix = ""

    /** The award whose values are being chosen; a repeat choice of the same award changes nothing. */
    var query = ""

    /** The text typed in the search field; the shown list is filtered by it in memory. */
    var lastSearch = ""

    /** The running load, kept so it can be reached later. */
    var searchJob: Job? = null

    /** The next page token read as a number; a positive value means another page, -1 none. */
    var selectedIndex = -1

    /** Every company value loaded so far, in server order. */
    val dorlaZa = ArrayList<CompanyValueItem?>()

    /** The values the award suggests. */
    val suggestedItems = ArrayList<CompanyValueItem?>()

    /** The default list: the suggestions between a title and a divider row, then all values. */
    val displayItems = ArrayList<CompanyValueItem?>()

    /** The list to show, paired with whether a next page is being loaded. */
    val loadingState = QueuedLiveData<Pair<Boolean, List<CompanyValueItem?>?>>()

    val progressVisibility = QueuedLiveData<Int>()

    /** True while a page request runs; pull-to-refresh and paging skip a new request meanwhile. */
    val isLoading = MutableLiveData<Boolean>(false)

    /** True while the screen is in selection mode. */
    val selectedItems = QueuedLiveData<Boolean>()

    /** The chosen values by companyValueId. */
    val valueMap = MutableLiveData<HashMap<String?, CompanyValueItem>>()

    /** The chosen values as a list, for the list of chosen values. */
    val headers = MutableLiveData<ArrayList<CompanyValueItem?>>()

    /** Set whenever the suggestions change, so their list redraws. */
    val suggestionsLive = QueuedLiveData<Boolean>()

    /** True once a list has been published, so the list and the next action show. */
    val contentLoaded = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
        addSource(loadingState) { value = true }
    }

    /** True while a search in the loaded values matches nothing (the empty-search state). */
    val isEmpty = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
        addSource(loadingState) { value = it.second.isNullOrEmpty() && lastSearch.isNotEmpty() }
    }

    fun setAwardId(awardId: String?) {
        query = awardId.orEmpty()
    }

    /** Keeps [items] as the award's suggestions, each marked as suggested. */
    fun setSuggestedItems(items: List<CompanyValueItem>?) {
        suggestedItems.clear()
        items?.forEach { it.isSuggested = true }
        items?.let { suggestedItems.addAll(it) }
    }

    /** The suggested values start out chosen. */
    fun buildSuggestionMap() {
        publishSelection(suggestedItems.filterNotNull())
    }

    /** A scheduled award opens with the company values it was scheduled with chosen. */
    fun loadFromAward(delegateItem: DelegateItem) {
        delegateItem.scheduledDirectAward?.dorlaZa?.let { publishSelection(it) }
    }

    /** Chooses [item], or un-chooses it when it was chosen. */
    fun handleSelection(item: CompanyValueItem) {
        val map = valueMap.value ?: HashMap()
        if (map.remove(item.companyValueId) == null) map[item.companyValueId] = item
        valueMap.value = map
        headers.value = ArrayList(map.values)
    }

    private fun publishSelection(items: List<CompanyValueItem>) {
        val map = HashMap<String?, CompanyValueItem>()
        items.forEach { map[it.companyValueId] = it }
        valueMap.value = map
        headers.value = ArrayList(map.values)
    }

    /** Rebuilds [displayItems] from the suggestions and every loaded value, and shows it. */
    fun buildDisplayList() {
        displayItems.clear()
        if (suggestedItems.isNotEmpty()) {
            displayItems.add(CompanyValueItem(name = "title", isSuggestedTitle = true))
            displayItems.addAll(suggestedItems)
            displayItems.add(CompanyValueItem(name = "divider", isSuggestedDivider = true))
        }
        displayItems.addAll(dorlaZa)
        loadingState.setValue(Pair(false, displayItems.distinctBy { it?.companyValueId ?: it }))
    }

    /** Loads the company values (the next page when [isLoadingMore]); the results reach [saveValues]. */
    suspend fun loadDorlaZa(isRefresh: Boolean, isLoadingMore: Boolean) = coroutineScope {
        QueryCollectLambda(this@DorlaZaViewModel, isLoadingMore, isRefresh).invoke(this)
    }

    /**
     * Shows [items] on the main thread; an empty list after a successful load reports the
     * generic error. [isLoadingMore] goes with the list.
     */
    suspend fun saveValues(items: ArrayList<CompanyValueItem?>, success: Boolean, isLoadingMore: Boolean) {
        withContext(Dispatchers.Main) {
            PublishStateLambda(this@DorlaZaViewModel, items, success, isLoadingMore).invoke(this)
        }
    }
}
