package app.home2

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.home.model.HomeTileModel
import app.home.model.SiteFollowUnFollowData
import app.content.flow.ContentFeedRepository
import app.content.flow.HomeRepository
import app.content.flow.getHomeTiles
import app.content.flow.TileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import error.ErrorViewModel
import coroutines.CoroutineLauncher
import app.imageload.QueuedLiveData
import site.SiteDetail

class HomeViewModel(
    val carousalRepo: HomeRepository,
    val contentRepository: ContentFeedRepository,
    val tilesRepository: TileRepository
) : ErrorViewModel(null) {

    var siteId = ""

    val models = ArrayList<HomeBaseModel>()
    val dataLiveData = QueuedLiveData<Any>()
    val typedModels = QueuedLiveData<Pair<Int, HomeBaseModel>>()
    val pagedResults = QueuedLiveData<Pair<Int, List<HomeTileModel>>>()
    val refreshing2 = QueuedLiveData<Boolean>()
    /** The followed-site section, re-posted under key 1 when the site detail is known. */
    val siteTiles = QueuedLiveData<Pair<Int, HomeBaseModel>>()
    /** Tile data as it arrives, keyed by tileCode. */
    val dataUpdates = QueuedLiveData<Pair<Int, HomeBaseModel>>()

    /** The tiles below the home sections, in list order. */
    val homeTiles = ArrayList<HomeBaseModel>()
    /** [homeTiles] each time the list is replaced or grows. */
    val homeTilesLiveData = QueuedLiveData<List<HomeBaseModel>>()
    /** A tile whose data arrived, with its position in the home list. */
    val updatedTile = QueuedLiveData<Pair<Int, HomeBaseModel>>()
    /** While true an empty tile list is not reported as an error. */
    var suppressEmptyError = false
    /** The error the home screen shows (the view model's error event). */
    val errorLiveData get() = errorEvent

    var isFirstLoad = true
    var isSiteLoaded = false
    var isTilesLoaded = false
    var isCarousalLoaded = false
    var isFetching = false
    var hasData = false
    var siteResult: SiteDetail? = null


    /**
     * isCached starts true only for non-initial calls, and a siteId for which
     * CoroutineLauncher.hasText returns true forces it back to false.
     */
    fun fetchData(isInitialCall: Boolean, isForcedRefresh: Boolean) {
        var isCached = !isInitialCall
        if (CoroutineLauncher.hasText(siteId)) {
            isCached = false
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                onDataReceived(carousalRepo.getHomeData(siteId, isCached, isForcedRefresh), isInitialCall)
            } catch (exception: Exception) {
                startLoading(isInitialCall)
            }
        }
    }

    fun onDataReceived(data: List<HomeBaseModel>, isInitialCall: Boolean) {
        if (isInitialCall) {
            hasData = false
            refreshing2.postValue(true)
        }
        data.forEach {
            if (hasData.not()) {
                hasData = it.isDataAvailable()
            }

            // A model replaces the stored one with the same typeOfData, or is added when none is
            // stored yet.
            val existing = models.indexOfFirst { model -> model.typeOfData == it.typeOfData }
            if (existing >= 0) models[existing] = it else models.add(it)

            // Main observer of data
            typedModels.postValue(Pair(it.typeOfData, it))

            //Handling follow sites
            siteResult?.let { siteData ->
                models.first {
                    return@first it is SiteFollowUnFollowData
                }.run {
                    (this as SiteFollowUnFollowData).apply {
                        siteResultData = siteData
                        // The follow model is re-posted under key 1 after each item, whatever its
                        // own typeOfData is.
                        siteTiles.postValue(Pair(1, this))
                    }
                }
            }
        }
        startLoading(isInitialCall)
    }

    /**
     * This also posts loading false and onlineMode true, including when called from the failure
     * path.
     */
    private fun startLoading(isInitialCall: Boolean) {
        loading.postValue(false)
        onlineMode.postValue(true)
        // isFetching is set and never cleared here, so tiles load at most once per view model.
        if (isFetching.not()) {
            isFetching = true
            viewModelScope.launch(Dispatchers.IO) {
                collectItems(contentRepository.getHomeTiles(siteId), isInitialCall)
                refreshing2.postValue(false)
            }
        }
    }

    /**
     * A fresh tile list replaces [homeTiles] and is published; on a refresh ([isRefresh]) the
     * refresh spinner stops.
     */
    fun onTilesLoaded(tiles: List<HomeBaseModel>, isRefresh: Boolean) {
        homeTiles.clear()
        homeTiles.addAll(tiles)
        homeTilesLiveData.postValue(homeTiles)
        if (isRefresh) refreshing2.postValue(false)
    }

    /**
     * The tile list failed: loading and refreshing end, and on a refresh ([isRefresh]) the generic
     * error is shown unless empty results are suppressed.
     */
    fun onTilesError(isRefresh: Boolean) {
        loading.postValue(false)
        refreshing2.postValue(false)
        if (isRefresh && !suppressEmptyError) errorEvent.postValue(Throwable("Genric"))
    }

    suspend fun collectItems(items: List<HomeTileModel>, isNext: Boolean) {
        // On an initial call, models with no data are removed before counting, so tile positions
        // follow only the models that have data.
        if (isNext) models.removeAll { !it.isDataAvailable() }
        val pageKey = models.size
        pagedResults.postValue(Pair(pageKey, items))
        items.forEachIndexed { index, element ->
            // The tile's data is filled into the tile itself, already a row of the home's list: on
            // the main thread, where the list lays its rows out (off it, a row changed its type mid-layout).
            withContext(Dispatchers.Main) { tilesRepository.getTileData(siteId, element).collect { tile ->
                // Tiles are placed after the models already in the list
                tile.positionIndex = pageKey + index
                // Tile updates are keyed by tileCode, not by typeOfData.
                dataUpdates.postValue(Pair(element.tileCode, tile))
            } }
        }
    }

    /** The repositories the home sections flow (FlowCollectLambda) and tile flow (SearchFlowLambda) are built on. */
    val homeRepository: HomeRepository get() = carousalRepo
    val localRepository: ContentFeedRepository get() = contentRepository
    val tileRepository: TileRepository get() = tilesRepository
    /** Whether the home sections flow shows the cached sections before the network reply. */
    var useCache = true
}
