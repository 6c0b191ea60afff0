package app.carousel2

import androidx.lifecycle.viewModelScope
import app.content.flow2.ContentRepository
import app.content.flow2.HomeRepository
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel
import app.home.model2.HomeTileModel
import app.home2.TileCollector
import app.imageload.QueuedLiveData
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for carousel module.
 * Handles:
 *   - Loading carousel items from data sources
 *   - Exposing the loaded items through LiveData
 */
class CarouselViewModel(
    val carousalRepo: HomeRepository,
    val contentRepository: ContentRepository,
    val tilesRepository: TileRepository2
) : ErrorViewModel(0) {

    var latest: Latest? = null

    val items = mutableListOf<HomeTileModel>()

    val itemsLiveData = QueuedLiveData<Any>()

    val errorLiveData = QueuedLiveData<Any>()

    var siteId = ""

    // Emits the item count before the new batch together with the new batch
    val indexedItemsLiveData = QueuedLiveData<Pair<Int, List<HomeTileModel>>>()

    var isPaused: Boolean = false

    var isFirstLoad = true

    val tileUpdateLiveData = QueuedLiveData<Any>()

    private var loadStarted : Boolean = false

    suspend fun loadItems(newItems : List<HomeTileModel>, shouldRefresh : Boolean){

        // totalItems refers to the same list as items, not a copy, so a refresh empties it too and
        // the count below becomes 0.
        val totalItems = items
        if(shouldRefresh) {
            items.removeAll { true }
        }

        // Offset of the new batch: 0 after a refresh, otherwise the number of items already held.
        val totalItemCount = totalItems.size

        // Observers get the starting offset with the batch, e.g. 10 existing items and 5 new ones
        // post (10, [5 tiles]).
        val pairNew = Pair(totalItemCount, newItems)
        indexedItemsLiveData.postValue(pairNew)

        // Each tile is collected in order; TileCollector gets the batch offset and the tile's own
        // index within the batch.
        return newItems.forEachIndexed { tileIndex, tile ->
            tilesRepository.collectTile(siteId, tile)
                .collect(TileCollector(this, totalItemCount, tileIndex, tile, true))
        }
    }

    companion object{
        fun CarouselViewModel.refreshCarousel(
            isNetworkResp: Boolean
        ){
            // Both flags are posted before the guard, so they change on every call, even when no
            // load starts.
            refreshing.postValue(false)
            isNetworkError.postValue(true)
            // loadStarted is never reset here, so repeat calls after the first start no second
            // collection.
            if (!loadStarted) {
                loadStarted = true
                viewModelScope.launch(Dispatchers.IO) {
                    carousalRepo.collectCarouselList(
                            isLoadedFromHttpCall = isNetworkResp,
                            homeTabId ="criteria1"
                    ).collectIn(
                        viewModelScope,
                        CollectHomeFlowLambda(this@refreshCarousel, isNetworkResp)
                    )
                }
            }
        }
    }
}
