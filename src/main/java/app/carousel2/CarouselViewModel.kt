package app.carousel2

import androidx.lifecycle.viewModelScope
import app.content.flow2.ContentRepository
import app.content.flow2.HomeRepository
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel
import app.home.model2.HomeTileModel
import com.oblalin.aurora.commons.model.Resource
import app.imageload.QueuedLiveData
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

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

    // Home sections by typeOfData (carousel 0, site follow 1, onboarding 2, ...); tiles are not held here
    val items = ArrayList<HomeBaseModel>()

    /** The home screen's name for [items]; the screen seeds the placeholder sections into it. */
    val homeItems: ArrayList<HomeBaseModel> get() = items

    val itemsLiveData = QueuedLiveData<Any>()

    /** The home screen publishes and observes the whole section list here. */
    val homeItemsLiveData: QueuedLiveData<Any> get() = itemsLiveData

    // One section changed: (position, section); the screen replaces that row
    val statusLiveData = QueuedLiveData<Pair<Int, HomeBaseModel>>()

    /** The home screen observes single-section changes under this name. */
    val tileUpdates: QueuedLiveData<Pair<Int, HomeBaseModel>> get() = statusLiveData

    // Posted true when a pull-to-refresh result arrives, so the screen scrolls back to the top
    val resultLiveData = QueuedLiveData<Boolean>()

    /** The home screen observes the refresh start under this name. */
    val refreshEvent: QueuedLiveData<Boolean> get() = resultLiveData

    /** The pull-to-refresh spinner state; false hides it. */
    val isLoading get() = refreshing

    // Whether the carousel section is shown (site or home carousel switch)
    var isCarouselEnabled: Boolean = true

    val errorLiveData = QueuedLiveData<Any>()

    var siteId = ""

    /** The site shown on a site dashboard; its data fills the site follow section. */
    var siteResultData: Latest?
        get() = latest
        set(value) {
            latest = value
        }

    // Emits the item count before the new batch together with the new batch
    val indexedItemsLiveData = QueuedLiveData<Pair<Int, List<HomeTileModel>>>()

    /** The home screen observes each new batch of tiles under this name. */
    val sectionUpdates: QueuedLiveData<Pair<Int, List<HomeTileModel>>> get() = indexedItemsLiveData

    // Set once any section reports data; cleared on refresh
    var isPaused: Boolean = false

    /** The home screen's name for [isPaused]: whether loaded sections hold data. */
    var isLoaded: Boolean
        get() = isPaused
        set(value) {
            isPaused = value
        }

    var isFirstLoad = true

    val tileUpdateLiveData = QueuedLiveData<Any>()

    private var loadStarted : Boolean = false

    // Collects the home sections (cached ones first on the first load, then the network ones);
    // the tiles follow through refreshCarousel once the sections arrive.
    fun loadHomeData(isRefresh: Boolean) {
        val changed = Ref.BooleanRef()
        changed.element = isRefresh
        viewModelScope.launch(Dispatchers.IO) {
            CollectMandatoryFlowLambda(this@CarouselViewModel, changed, isRefresh).invoke(this)
            // The cached sections are read only on the first load
            isFirstLoad = false
        }
    }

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

        // Each tile is collected in order; a loaded tile replaces the row at the batch offset plus
        // the tile's own index within the batch.
        return newItems.forEachIndexed { tileIndex, tile ->
            tilesRepository.observeTiles(siteId, tile.id, tile.type, tile.title, tile.variant)
                .collect { result ->
                    if (result is Resource.Success<*>) {
                        statusLiveData.postValue(Pair(totalItemCount + tileIndex, result.data as HomeBaseModel))
                    }
                }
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
                // The site's tile list is collected as loadHomeData collects the sections.
                viewModelScope.launch(Dispatchers.IO) {
                    CollectHomeFlowLambda(this@refreshCarousel, isNetworkResp).invoke(this)
                }
            }
        }
    }
}
