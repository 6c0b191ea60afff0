package app.listing4

import android.content.Context
import android.os.Bundle
import android.view.View
import app.home3.HomeFeedResponse
import com.oblalin.aurora.commons.model.home.Latest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.oblalin.aurora.sfcore.model.ApiError
import io.reactivex.Observable

/**
 * This ViewModel class contains the site list visibility and site list sourcing code.
 */
class SiteListViewModel internal constructor(val siteRepository: SharedViewState,
                                             scheduler: BaseSchedulerProvider) :
        ErrorViewModel(siteRepository) {
    val schedulerProvider: BaseSchedulerProvider = scheduler

    var isLoading: Boolean = false
    var favoritesLoaded: Boolean = false

    // Region: View visibility

    val sitesLiveData = MutableLiveData<SiteListLoadResult>()
    val tabletVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val emptyVisibility = MutableLiveData<Int>()
    val contentVisibility2 = MutableLiveData<Int>()
    val selectedListType = MutableLiveData<Int>()
    /** Visibility of the site sections on the grid screen (hidden up front on wide tablets). */
    val sitesVisibility = MutableLiveData<Int>()
    /** Visibility of the grid screen's loading row. */
    val loadingVisibility = MutableLiveData<Int>()

    val sitesList = ArrayList<Any>()

    /**
     * With isContentVisible false every view is hidden; otherwise exactly one of the empty and
     * content views is shown.
     */
    fun updateVisibility(isContentVisible: Boolean, isContentShowing: Boolean) {
        val visibility: Int
        if (isContentVisible) {
            emptyVisibility.value = if (isContentShowing) View.GONE else View.VISIBLE
            contentVisibility2.value = if (isContentShowing) View.VISIBLE else View.GONE
            visibility = View.VISIBLE
        } else {
            emptyVisibility.value = View.GONE
            contentVisibility2.value = View.GONE
            visibility = View.GONE
        }
        contentVisibility.value = visibility
    }
    // Endregion View visibility

    val progressVisibility = MutableLiveData<Int>()

    // Region Favorite site visibility

    val favoritesLiveData = MutableLiveData<List<Any>>()

    val favoritesList = ArrayList<Any>()
    // Endregion Favorite site visibility

    // Region Featured site visibility

    val featuredLiveData = MutableLiveData<SiteListLoadResult>()

    // Endregion Featured site visibility

    // Region Active site visibility
    val activeLiveData = MutableLiveData<SiteListLoadResult>()
    val activeList = ArrayList<Any>()
    // Endregion Active site visibility

    // Region Popular site visibility
    val popularLiveData = MutableLiveData<SiteListLoadResult>()
    // Endregion Popular site visibility

    // Region Alphabetical site visibility
    val alphabeticalLiveData = MutableLiveData<SiteListLoadResult>()
    var nextPageToken = ""
    val alphabeticalList = ArrayList<Any>()
    // Endregion Alphabetical site visibility

    // Region Offline site visibility
    val offlineLiveData = MutableLiveData<List<Any>>()
    val offlineVisibility = MutableLiveData<Int>()

    val offlineList = ArrayList<Any>()
    // Endregion Offline site visibility

    val feedLiveData = MutableLiveData<HomeFeedResponse>()

    val feedList = ArrayList<Latest>()

    // Region Poll
    val pollLiveData = MutableLiveData<ArrayList<Latest>?>()
    // Endregion Poll


    /**
     * Load a site list. The list to load is taken from the "listType" argument.
     *
     * @param listType the list type to mark as selected.
     */
    fun loadSiteList(listType: Int, arguments: Bundle?, context: Context, nextPage: Boolean, searchActive: Boolean,
                     nullEmptyContent: Boolean,
                     pageSize: Int,
                     nextPageOverride: Boolean) {
        selectedListType.value = listType
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        tabletVisibility.value = if (isTablet) View.VISIBLE else View.GONE

        // A next-page request with no stored token means the previous page was the last one, so
        // nothing is fetched and no state changes.
        if (nextPage && nextPageToken.isEmpty()){
            return
        }

        val siteMap = LinkedHashMap<String, Any?>()

        var isContentShowing = true


        refreshing.value = View.GONE
        isLoading = true
        siteMap["segmentId"] = arguments?.getString("segmentId")
        // The token is sent only for next-page requests; a fresh load starts from the first page
        // even when a token is stored.
        if (!nextPageToken.isEmpty() && nextPage) {
            siteMap["nextPageToken"] = nextPageToken
        }

        // The branch is chosen by the "listType" argument in the bundle, not by the listType
        // parameter, which only sets selectedListType.
        when (arguments?.get("listType")) {
            0 -> loadOfflineSites(true)
            1 -> {
                siteMap["size"] = "24"
                siteMap["filter"] = "featured"
                siteMap["sortBy"] = "featured"
                siteMap["sortBy"] = "featured"
                fetchSites(context, siteMap, searchActive, nextPage)
            }
            2 -> {
                siteMap["size"] = "16"
                siteMap["isManager"] = true
                siteMap["filter"] = "active"
                fetchSites(context, siteMap, searchActive, nextPage)
            }
            3 -> {
                siteMap["size"] = "16"
                siteMap["sortBy"] = "popular"
                siteMap["filter"] = "popular"
                fetchSites(context, siteMap, searchActive, nextPage)
            }
            4 -> {
                // The natural-order list reports its content as not showing, so a first-page load
                // shows the empty view and hides the content view.
                isContentShowing = false
                siteMap["size"] = "16"
                // With nextPageOverride the page shrinks from 16 to 4 sites.
                if (nextPageOverride) {
                    siteMap["size"] = "4"
                }
                siteMap["sortBy"] = "natural"
                addToDisposable(siteRepository.fetchNaturalOrderSites(siteMap).subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { response ->
                                    isLoading = false
                                    // A response without a token clears the stored one, so later
                                    // next-page calls stop at the last page.
                                    nextPageToken = response.nextPageToken ?: ""
                                    // A first-page load replaces the accumulated list; a next-page
                                    // load appends to it.
                                    if (!nextPage) {
                                        sitesList.clear()
                                    }
                                    sitesList.addAll(response.sites)
                                    sitesLiveData.value = SiteListLoadResult(response.params, sitesList)
                                    // the show-all lists the categories (offlineList), as the category pages' handler fills it
                                    PageResultHandler(this, nextPage, !nextPage, context, 0)(response.reply as ApiError)
                                },
                                { error ->
                                    isLoading = false
                                    // Errors on a next-page load are dropped so an already shown
                                    // list is not replaced by an error state.
                                    if (!nextPage) {
                                        showError(context, error, 0, false)
                                    }
                                }))
            }
            5 -> {
                siteMap["category"] = arguments?.getString("categoryId")
                siteMap["size"] = "16"
                siteMap["sortBy"] = "alphabetical"
                fetchSites(context, siteMap, searchActive, nextPage)
            }
            6 -> {
                siteMap["term"] = ""
                siteMap["filter"] = "favorites"
                siteMap["size"] = pageSize.toString()
                // Reset before the request so observers can tell that a favorites load is in
                // flight until the success callback sets it again.
                favoritesLoaded = false
                addToDisposable(siteRepository.fetchFavoriteSites(siteMap).subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { response ->
                                    isLoading = false
                                    favoritesLoaded = true
                                    if (!nextPage) {
                                        favoritesList.clear()
                                    }
                                    favoritesList.addAll(response.sites)
                                    favoritesLiveData.value = favoritesList
                                    // the list shows feedList, as every other list type fills it
                                    if (!nextPage) feedList.clear()
                                    feedList.addAll(response.sites.filterIsInstance<Latest>())
                                    pollLiveData.value = feedList
                                },
                                { error ->
                                    isLoading = false
                                    if (!nextPage) {
                                        showError(context, error, 0, false)
                                    }
                                }))
            }
            7 -> {
                siteMap["term"] = SearchDetailFragment.searchString
                siteMap["size"] = pageSize.toString()
                // The map is sent as a JSON string; a null value becomes JSON null.
                val requestJson = JSONObject(siteMap).toString()
                // The site search's own flow (the site section of the global search) fills feedList,
                // which the list shows, and sets the live data, so it is collected on the main thread.
                viewModelScope.launch(block = LoadPageLambda(this, requestJson, nextPage, !nextPage))
            }
        }

        // Visibility is only recalculated for a first-page load, so paging does not flicker the
        // empty and content views.
        if (!nextPage) {
            updateVisibility(!searchActive, isContentShowing)
        }
    }

    /**
     * Load the sites stored for offline use
     */
    fun loadOfflineSites(isRefresh: Boolean) {
        addToDisposable(siteRepository.fetchOfflineSitesObservable().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(
                        { siteList ->
                            offlineList.clear()
                            offlineList.addAll(siteList)
                            // A refresh hides the offline view; a non-refresh load shows it.
                            offlineVisibility.value = if (isRefresh) View.GONE else View.VISIBLE

                            // An empty offline list leaves offlineLiveData unchanged and shows the
                            // refreshing view instead.
                            if (siteList.isEmpty()) {
                                refreshing.value = View.VISIBLE
                            } else {
                                offlineLiveData.value = siteList
                                refreshing.value = View.GONE
                            }
                        },
                        { error ->
                            reportError(error)
                            refreshing.value = View.VISIBLE
                        }))

    }

    /**
     * Results are routed by the "filter" value echoed back in the response params; any other or
     * missing filter, such as the alphabetical request, goes to alphabeticalLiveData.
     */
    fun fetchSites(context: Context, mapData: LinkedHashMap<String, Any?>, searchActive: Boolean, nextPage: Boolean) {
        addToDisposable(siteRepository.fetchSites(mapData).subscribeOn(schedulerProvider.io()).observeOn(
                schedulerProvider
                        .ui())
                .subscribe(
                        { response ->
                            isLoading = false
                            nextPageToken = response.nextPageToken ?: ""
                            // Unlike the natural-order and favorites lists, the section live data
                            // get each page alone; the listing's feedList accumulates them.
                            val result = SiteListLoadResult(response.params, response.sites)
                            when (response.params.mapData["filter"]) {
                                "featured" -> featuredLiveData.value = result
                                "active" -> activeLiveData.value = result
                                "popular" -> popularLiveData.value = result
                                else -> alphabeticalLiveData.value = result
                            }
                            // the listing screen shows feedList, through pollLiveData
                            if (!nextPage) feedList.clear()
                            feedList.addAll(response.sites.filterIsInstance<Latest>())
                            pollLiveData.value = feedList
                        },
                        { error ->
                            isLoading = false
                            if (!nextPage) {
                                showError(context, error, 0, false)
                            }
                        }))

    }

    /**
     * Sends a site favourite change ([params]: siteId and action) for [siteId], now shown as
     * [isFavourite] on the screen; the reply marks the listed site so, and [onSaved] redraws it; a
     * failed request is reported as an error.
     */
    fun updateFavouriteStatus(params: MutableMap<String, Any>, siteId: String, isFavourite: Boolean, type: String, onSaved: () -> Unit = {}) {
        addToDisposable(
            Observable.create(RestCallSubscriber(siteRepository, LinkedHashMap<String, Any?>(params), 1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ feedList.firstOrNull { it.siteId == siteId }?.setIsFavorited(isFavourite); onSaved() }, { error -> reportError(error) })
        )
    }

    // Region: grid sections. Each section's request becomes one outcome (SuccessOutcome with the
    // reply, or ErrorOutcome), so the zipped grid load still completes when one section fails.

    /** The site categories, in their natural order (params: size, sortBy); the grid's category section. */
    fun getLatestSites(repository: SharedViewState, params: Map<String, Any?>): Observable<BaseComponent> =
        siteOutcome(repository, params, 0)

    /** The featured sites (params: size, filter, sortBy). */
    fun getFeaturedSites(repository: SharedViewState, params: Map<String, Any?>): Observable<BaseComponent> =
        siteOutcome(repository, params, 4)

    /** The sites the user manages or belongs to (params: size, isManager, filter). */
    fun getMySites(repository: SharedViewState, params: Map<String, Any?>): Observable<BaseComponent> =
        siteOutcome(repository, params, 4)

    /** The popular sites (params: size, sortBy, filter). */
    fun getPopularSites(repository: SharedViewState, params: Map<String, Any?>): Observable<BaseComponent> =
        siteOutcome(repository, params, 4)

    private fun siteOutcome(repository: SharedViewState, params: Map<String, Any?>, mode: Int): Observable<BaseComponent> =
        Observable.create(RestCallSubscriber(repository, LinkedHashMap(params), mode))
            .map<BaseComponent> { SuccessOutcome(it as ApiError) }
            .onErrorReturn { ErrorOutcome(it) }
    // Endregion grid sections

    // Region grid section titles: the heading of each site grid section, set when the section loads
    val featuredTitleLiveData = MutableLiveData<String>()
    val activeTitleLiveData = MutableLiveData<String>()
    val popularTitleLiveData = MutableLiveData<String>()
    val categoriesTitleLiveData = MutableLiveData<String>()
    // Endregion grid section titles
}
