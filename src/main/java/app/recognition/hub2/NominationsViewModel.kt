package app.recognition.hub2

import androidx.lifecycle.MutableLiveData
import app.imageload.SingleEventLiveData
import app.award.flow.AwardRepository
import com.oblalin.aurora.commons.model.people.PeopleItem
import error.ErrorViewModel

class NominationsViewModel(val repository: AwardRepository) : ErrorViewModel(null) {
    val nominees: MutableLiveData<ArrayList<PeopleItem>> = MutableLiveData()
    val selectionEvents: SingleEventLiveData<Any?> = SingleEventLiveData()
    val selectedItems: ArrayList<PeopleItem> = ArrayList()
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    /** True while a page of nominees is loading (the spinner). */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    /**
     * Also used as the page size by FetchNominationsLambda.
     */
    val maxSelections: Int = 16
    var pageNumber: Int = 0

    /** Set when a page of voters arrived. */
    val successLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Raised at the end of every fetch, successful or not, so the refresh spinner stops. */
    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** True while a further page (not the first) is being fetched. */
    val isLoadingMore: MutableLiveData<Boolean> = MutableLiveData()

    /** Visibility of the empty view (a View constant). */
    val emptyViewVisibility: MutableLiveData<Int> = MutableLiveData()

    /** The empty flag under the name the voters screen uses. */
    val showEmptyView: MutableLiveData<Boolean> get() = isEmpty

    /** Raised each time the voter list was replaced. */
    val votersEvent: SingleEventLiveData<Any?> get() = selectionEvents

    /** Start of the next page: advanced by [maxSelections] per full page. */
    var offset: Int
        get() = pageNumber
        set(value) {
            pageNumber = value
        }

    /** The collector raises [isLoading] only while the server total exceeds the rows held. */
    var isLastPage: Boolean
        get() = !isLoading
        set(value) {
            isLoading = !value
        }

    val hasMorePages: Boolean get() = !isLastPage

    /** Whether the loader row is shown: only while a further page is loading. */
    val showLoader: Boolean get() = isLoadingMore.value == true

    /**
     * Fetches the next page of voters of [nomineeId] in [nominationInstanceId]; [isFirstFetch]
     * replaces the list instead of appending. Until the response reports more rows, the page
     * counts as the last. The screen starts it off the main thread; the page is taken on the main
     * thread, where its collector sets the screen's values.
     */
    suspend fun fetchVoters(nominationInstanceId: String, nomineeId: String, isFirstFetch: Boolean) {
        isLoading = false
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            FetchNominationsLambda(this@NominationsViewModel, nominationInstanceId, nomineeId, isFirstFetch).invoke()
        }
        stateLiveData.postValue(true)
    }
}
