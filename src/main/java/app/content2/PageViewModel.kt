package app.content2

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.hasValue
import app.content.flow.ContentFeedRepository
import app.content.flow.TileRepository
import app.content.flow.contentFlow
import app.content.flow.latestPopularContentFlow
import app.content.flow.onboardingFlow
import app.content.flow.popularFlow
import app.content.flow.popularSitesFlow
import app.content.flow.siteUpcomingEventsFlow
import app.content.flow.upcomingEventsFlow
import app.core.base.AbstractRecord
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.sfcore.show_all.fragment.LoadingState
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageViewModel(
    private val repository: ContentFeedRepository,
    private val tilesRepository: TileRepository,
) : ErrorViewModel(null) {

    // UI Status
    val itemsLiveData = MutableLiveData<ArrayList<ContentEntity>>()
    /** Load state of the list: REFRESHING for a pull-to-refresh, LOADING for other loads. */
    val networkState = MutableLiveData<LoadingState>()
    /** True when the screen shows tile items handed to it rather than loaded ones. */
    val hasTileData = MutableLiveData<Boolean>()
    /**
     * The current load as a Resource: Loading when a load starts, Success with the list or Error
     * when it ends. Screens that show their own loading and error views follow this.
     */
    val statusLiveData = MutableLiveData<Resource<Any?>>()
    /** Visibility of the screen's loading view (View.VISIBLE or View.GONE), set by the screen. */
    val loadingVisibility = MutableLiveData<Int>()
    /** True while the screen shows its error view in place of the list. */
    val isErrorState = MutableLiveData<Boolean>()
    /**
     * The screen's paging offset: the number of items shown, so 0 means the first page is
     * loading.
     */
    var nextPageToken: Int = 0
    /** The items shown now (the value of itemsLiveData, or an empty list before the first load). */
    val items: ArrayList<ContentEntity>
        get() = itemsLiveData.value ?: ArrayList()
    var tileGroup: String? = null
    var tileSubGroup: String? = null
    var searchQuery: String? = null
    var pageType = 0
    var siteId: String = ""
    var nextPage: String? = null
    var pageKey: String = ""

    /**
     * isPullToRefresh makes the collector clear the current list before adding results. Otherwise
     * the results are appended for the page given by nextPage.
     */
    fun refresh(isPullToRefresh: Boolean) {
        if (isPullToRefresh) nextPage = null
        refreshing.setValue(GONE)
        networkState.setValue(if (isPullToRefresh) LoadingState.REFRESHING else LoadingState.LOADING)
        statusLiveData.setValue(Resource.Loading(true))
        viewModelScope.launch(Dispatchers.IO) {
            var flow: Flow<AbstractRecord>? = null
            when (pageType) {
                // 4 is the latest content and 5 the upcoming events, as the home's sections and the
                // show-all screen number them.
                4 -> {
                    flow = repository.latestPopularContentFlow(siteId, nextPage)
                }
                5 -> {
                    flow = repository.upcomingEventsFlow(siteId, nextPage)
                }
                21 -> {
                    flow = repository.siteUpcomingEventsFlow(siteId, pageKey, nextPage)
                }
                14 -> {
                    flow = repository.contentFlow(nextPage, siteId, offline = null)
                }
                15 -> {
                    // With a site id the site-scoped popular feed is used, otherwise the global
                    // one.
                    flow = if (siteId.hasValue()) {
                        repository.popularSitesFlow(siteId, nextPage)
                    } else {
                        repository.popularFlow(siteId, nextPage)
                    }
                }
                16 -> {
                    flow = if (siteId.hasValue()) {
                        repository.contentFlow(nextPage, siteId, offline = true)
                    } else {
                        repository.onboardingFlow(siteId, nextPage)
                    }
                }
            }

            // Source 0 makes the collector treat every record as a content result. An unlisted
            // pageType leaves flow null, so nothing is collected and the list stays unchanged.
            flow?.collect(PageResultCollector(this@PageViewModel, this, isPullToRefresh, 0))
        }
    }

    /**
     * Source 1 routes results to the tile branch of the collector. A null group or subgroup is
     * passed as an empty string.
     */
    fun loadTiles(isPullToRefresh: Boolean) {
        if (isPullToRefresh) nextPage = null
        refreshing.setValue(GONE)
        networkState.setValue(if (isPullToRefresh) LoadingState.REFRESHING else LoadingState.LOADING)
        statusLiveData.setValue(Resource.Loading(true))
        viewModelScope.launch(Dispatchers.IO) {
            tilesRepository.tileDataFlow(siteId, tileGroup ?: "", tileSubGroup ?: "", nextPage)
                .collect(PageResultCollector(this@PageViewModel, this, isPullToRefresh, 1))
        }
    }

    suspend fun publishItems(items: ArrayList<ContentEntity>, success: Boolean) {
        withContext(Dispatchers.Main) {
            // A successful load that leaves the list empty is still reported through reportError, so
            // the empty state is shown rather than a blank list.
            if (items.isEmpty() && success) {
                reportError(Throwable("Genric"), items.size)
            }
            // The same list instance is posted again after being changed in place, so observers
            // are notified even when the reference is unchanged.
            itemsLiveData.value = items
            pendingAction.setValue(false)
            networkState.setValue(if (success) LoadingState.LOADED else LoadingState.FAILED)
            statusLiveData.setValue(if (success) Resource.Success(items) else Resource.Error(items))
        }
    }

    /** The list loaded: the error view is left and the content shown. */
    fun applySuccessInfo() {
        isErrorState.setValue(false)
        contentVisibility.setValue(VISIBLE)
    }

    /**
     * The list failed with [errorCode] (an HTTP status): the error view is shown, titled by the
     * same classification as reportError (403 and 404 read as not found).
     */
    fun applyErrorInfo(errorCode: Int) {
        isErrorState.setValue(true)
        reportError(Throwable(errorCode.toString()))
    }

    companion object {
        // Removes the trailing loader item before new items are appended.
        internal fun dropTrailingMarker(vm: PageViewModel, items: ArrayList<ContentEntity>) {
            // Only the last item is checked, so at most one loader row is removed per call. An
            // empty list is left as it is.
            if (items.size > 0 && items[items.size - 1].isLoaderUI == true) {
                items.removeAt(items.size - 1)
            }
        }
    }
}
