package app.expertise2

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.imageload.QueuedLiveData
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.expertise.GetExpertiseRequest
import strings.StringUtils
import error.ErrorViewModel
import expertise.ExpertiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpertiseViewModel(val repository: ExpertiseRepository) : ErrorViewModel(null) {

    var loadJob: Job? = null

    val liveData = MutableLiveData<Any>()

    val resultLiveData = QueuedLiveData<Pair<Boolean, ArrayList<ExpertiseItem>>>()

    val emptyLiveData = MutableLiveData<Boolean>()

    val queryLiveData = MutableLiveData<String?>()
    var query = ""

    /** Items chosen before the screen opened; they seed the selection on the first load. */
    val pendingItems = ArrayList<ExpertiseItem>()

    fun setPendingItems(items: List<ExpertiseItem>) {
        pendingItems.clear()
        pendingItems.addAll(items)
    }

    val itemsLiveData = QueuedLiveData<ArrayList<Any>>()

    val queuedLiveData = QueuedLiveData<Any>()

    /** True while the search field is open, so back closes the search before leaving the screen. */
    val goBack = MutableLiveData<Boolean>()

    val expertiseList = ArrayList<ExpertiseItem>()

    /** Items picked in selection mode, keyed by id in the order they were picked; null when none. */
    val selectedItemsLiveData = MutableLiveData<LinkedHashMap<String, ExpertiseItem>?>()

    /** The selection committed with the done button. */
    val selectedUsers = LinkedHashMap<String, ExpertiseItem>()

    /** The award screen's update flag, copied when the selection is committed. */
    var syncRequest = false

    /** True while a page load is running. */
    val activeRequest: Boolean
        get() = loadJob?.isActive == true

    /** Visibility of the no-result view; hidden when a new load starts. */
    val noResultVisibility = MutableLiveData<Int>()

    /** False while a fresh load has cleared the list, until its page arrives. */
    val listLoadedLiveData = MutableLiveData<Boolean>()

    /** Drops [item] from the selection and republishes the map so the panel and title follow. */
    fun removeItemFromSelected(item: ExpertiseItem) {
        val selected = selectedItemsLiveData.value ?: return
        selected.remove(item.id.orEmpty())
        item.isSelected = false
        selectedItemsLiveData.setValue(selected)
    }

    /**
     * Loads one page for [request]: [isLoadNext] appends the next page, [isSilentLoading] is a
     * pull-to-refresh that replaces the list; the result reaches [loadExpertise].
     */
    suspend fun getExpertise(request: GetExpertiseRequest, isLoadNext: Boolean, isSilentLoading: Boolean) = coroutineScope {
        FetchExpertiseLambda(this@ExpertiseViewModel, request, isLoadNext, isSilentLoading).invoke(this)
    }

    suspend fun loadExpertise(items: ArrayList<ExpertiseItem>, loadMore: Boolean, showLoader: Boolean) {

        // Runs on the main dispatcher so the LiveData updates happen on the main thread.
        withContext(Dispatchers.Main) {
            // An empty page during load-more shows the empty state with the query when a query is
            // set. Without a query, it reports an error with the current list size and whether any
            // page past the first was loaded.
            if (loadMore && items.isEmpty()) {
                if (StringUtils.isNotNullOrEmpty(query)) {
                    emptyLiveData.setValue(true)
                    noResultVisibility.setValue(View.VISIBLE)
                    queryLiveData.setValue(query)
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        reportError(
                                Throwable("Genric")
                                , expertiseList.size, pageNumber > 0
                        )
                    }
                }
            }

            // The result is posted even when items is empty, paired with the loader flag.
            resultLiveData.value = Pair(showLoader, items)
            listLoadedLiveData.setValue(true)
            pendingAction.setValue(false)
        }
    }

    /**
     * -1 means no page has been loaded yet, so pageNumber > 0 holds only once the page past index
     * 0 is reached.
     */
    var pageNumber = -1

    val pageSize = 16

}
