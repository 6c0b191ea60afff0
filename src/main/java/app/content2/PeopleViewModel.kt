/*
 * Holds the people list screen's paging state and turns loaded pages into the list that is shown.
 * loadPeople allows one request at a time, guarded by isFetching, and streams the results into a
 * PeopleListCollector, which fills loadedItems and calls updateList. updateList runs on the main
 * thread and publishes either loadedItems or a date-filtered copy kept in items. It adds a loader
 * row when hasNextPage reports more pages, then clears isFetching and sets the final network
 * state.
 */
package app.content2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import app.content.flow.TileRepository
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.sfcore.show_all.fragment.LoadingState
import app.util.DateConverter
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutines.CoroutineLauncher

class PeopleViewModel(
    private val repository: BaseRepository,
    val tileRepository: TileRepository,
) : ErrorViewModel(null) {

    /**
     * Fixed page size sent with every people request.
     */
    private val pageSize = 16
    var pageIndex = 0
    val itemsLiveData = MutableLiveData<ArrayList<PeopleListItemEntity>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<Any>()
    /** Load state of the list: REFRESHING for a reset load, LOADING for a next page. */
    val networkState = MutableLiveData<LoadingState>()
    /** True when the screen shows tile items handed to it rather than loaded ones. */
    val hasTileData = MutableLiveData<Boolean>()
    /**
     * Set to an empty string by loadPeople on reset; the collector stores the response's token, or
     * null when there are no more pages.
     */
    var nextPageToken: String? = null

    /**
     * items holds the filtered rows that updateList publishes, while loadedItems accumulates every
     * page the collector adds.
     */
    val items = ArrayList<PeopleListItemEntity>()
    val loadedItems = ArrayList<PeopleListItemEntity>()

    var isFetching = false
    var query: String? = null
    var filter: String? = null
    var department: String? = null

    companion object {
        // Drops the trailing loader row, if there is one
        fun trimLoaderItem(viewmodel: PeopleViewModel) {
            // Only the last element is checked, so at most one loader row is removed per call, and
            // an empty list is left unchanged.
            viewmodel.loadedItems.let {
                if (it.size > 0) {
                    (it[it.size - 1] as PeopleListItemEntity?)?.let { element ->
                        if (element.isLoaderUi) {
                            it.removeAt(it.size - 1)
                        }
                    }
                }
            }
        }
    }

    fun loadPeople(reset: Boolean) {
        // A call made while a load is running is dropped, not queued; isFetching is cleared only
        // inside updateList.
        if (isFetching) {
            return
        }
        if (reset) {
            // Reset replaces any stored token with an empty string before the request is sent.
            nextPageToken = ""
        }
        isFetching = true
        networkState.setValue(if (reset) LoadingState.REFRESHING else LoadingState.LOADING)

        refreshing.setValue(8)
        viewModelScope.launch(Dispatchers.IO) {
            // pageIndex and pageSize are passed as they stand, and paging onward goes through
            // nextPageToken.
            repository.getPeopleList(
                "",
                pageIndex,
                pageSize,
                query,
                nextPageToken
            ).collect(PeopleListCollector(this@PeopleViewModel, reset, 0))
        }
    }


    fun updateList(success: Boolean) {
        // The LiveData writes below use value and setValue, which is why the body runs on
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            // This check reads items from the previous update, before they are rebuilt below.
            if (items.isEmpty() && success) {
                reportError(Throwable("Genric"), loadedItems.size)
            }
            // When pageIndex is 8, the raw loadedItems list is published with no date filtering
            // and no added loader row.
            if (pageIndex == 8) {
                itemsLiveData.value = loadedItems
                loadingLiveData.value = true
                isFetching = false
                networkState.setValue(if (success) LoadingState.LOADED else LoadingState.FAILED)
            } else {
                // Otherwise loadedItems are filtered by DateConverter with pageIndex and 29, and
                // the result, or an empty list if it returns null, replaces items.
                val tiDates = DateConverter.filterByDateThreshold(
                    pageIndex,
                    29,
                    loadedItems
                ).orEmpty()
                items.clear()
                items.addAll(tiDates)
                // An empty filtered result after a success is reported instead of being published,
                // but loading and network state are still completed below.
                if (items.isEmpty() && success) {
                    reportError(Throwable("Genric"), items.size)
                } else {
                    // hasNextPage decides from nextPageToken whether a trailing loader row is
                    // added to items.
                    CoroutineLauncher.hasNextPage(nextPageToken).also { hasNext ->
                        if (hasNext) {
                            items.add(PeopleListItemEntity(isLoaderUi = true))
                        }
                    }
                    itemsLiveData.value = items
                }
                loadingLiveData.value = true
                isFetching = false
                networkState.setValue(if (success) LoadingState.LOADED else LoadingState.FAILED)
            }
        }

    }
}
