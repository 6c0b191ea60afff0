package app.content.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow2.ContentRepository
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentViewModel(
    val repository: ContentRepository,
    val tilesRepository: TileRepository2
) : ErrorViewModel(0) {

    var query: String? = null
    var filter: String? = null
    var extraFilter: String? = null
    /** The list's title: the "filter" label the show-all screen was opened with. */
    var title: String? = null
    val itemsLiveData = MutableLiveData<ArrayList<ContentEntity>>()
    var contentType = 0
    var siteId = ""
    var nextPage: String? = null
    /** True while a page is requested; the scroll listener sets it, publishing a page clears it. */
    val isLoading = MutableLiveData<Boolean>(false)


    /**
     * Loads tiles on IO and collects them in mode 1. errorCode is set before the launch so it is
     * already in place when results arrive.
     */
    fun loadTiles(isReplace: Boolean) {
        errorCode.setValue(8)
        viewModelScope.launch(Dispatchers.IO) {
            tilesRepository.observeTiles(siteId,query.orEmpty(),filter.orEmpty()).collect(
                ResourceCollector(
                    this@ContentViewModel,
                    this,
                    isReplace,
                    1
                )
            )
        }
    }

    /**
     * Runs on Main because live data values and error handling are set from here.
     */
    suspend fun publishItems(items: ArrayList<ContentEntity>, withError: Boolean) {
        withContext(Dispatchers.Main) {
            // An error is raised only when the list is empty and the caller asks for it; a
            // non-empty list is published without an error.
            if (items.isEmpty() && withError) {
                handleError(Throwable("Genric"), items.size, false)
            }
            itemsLiveData.value = items
            content.setValue(false)
            isLoading.setValue(false)
        }
    }

    companion object {
        // Drops the trailing loader row before new items are appended
        fun removeLoadingPlaceholder(viewModel: ContentViewModel, itemList: ArrayList<ContentEntity>) {
            // Only the last row is checked, so at most one loader row is removed, and only when it
            // sits at the end.
            if (itemList.isNotEmpty() && itemList.last().isLoaderUI == true) {
                itemList.removeAt(itemList.size - 1)
            }

        }
    }

    /** Analytics screen of the listing: the site dashboard when it lists a site's content, else home. */
    val screenName: String
        get() = if (app.util.AppUtils.isValidText(siteId)) "site_dashbaord" else "home_dashbaord"
}
