/*
 * Loads the site listings and publishes their lists, counts and view visibility through LiveData
 * for the sites screens to observe. loadSites picks a query from the bundle's listType, calls
 * SiteRepository on the io scheduler and handles the reply on the ui scheduler, appending results
 * to shared lists, mostly latestItems. fetchSites does the same for the generic paged lists, and
 * LatestItemsHandler and CategoryResultHandler take the search and site-list replies.
 * nextPageOffset and addNextPageLiveData carry paging from one call to the next, and loadSite
 * toggles a favourite and republishes latestItems.
 */
package app.home.sites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api.QueryParams
import app.net.AppPreferences
import app.scheduler.SchedulerProvider
import app.ui.shimmer.ErrorViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper
import sitesearch.SiteSearchModel

class SiteListViewModel(val siteRepository: SiteRepository, scheduler: SchedulerProvider) : ErrorViewModel(siteRepository) {
    /**
     * Kept as a BaseSchedulerProvider; every repository call here subscribes on its io() and
     * delivers on its ui(), so the handlers that write LiveData run on the ui scheduler.
     */
    val schedulerProvider: BaseSchedulerProvider = scheduler
    val loadingVisibility = MutableLiveData<Int>()
    /**
     * Set on each loadSites call from the isTablet boolean resource: VISIBLE on tablets, GONE
     * otherwise.
     */
    val tabletVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val emptyStateVisibility = MutableLiveData<Int>()
    val listVisibility = MutableLiveData<Int>()
    val siteLoadState = MutableLiveData<Any>()
    /**
     * Written with the caller's position at the start of every loadSites call, even one that then
     * returns early.
     */
    val selectedPosition = MutableLiveData<Int>()
    val blogLiveData: MutableLiveData<Any> = MutableLiveData()
    val blogList: MutableLiveData<Any> = MutableLiveData()
    /**
     * In loadSites, recentSitesLiveData, favouriteSitesLiveData and categorySitesLiveData receive
     * SiteLoadState values, and the recent and favourite totals receive item counts.
     */
    val favouriteSites = ArrayList<Any>()
    val favouriteSitesLiveData = MutableLiveData<Any>()
    val favouriteSitesTotal = MutableLiveData<Any>()
    val recentSites = ArrayList<Any>()
    val recentSitesLiveData = MutableLiveData<Any>()
    val recentSitesTotal = MutableLiveData<Any>()
    val allSites = ArrayList<Any>()
    val allSitesLiveData = MutableLiveData<Any>()
    val allSitesTotal = MutableLiveData<Any>()
    val followedSites = ArrayList<Any>()
    val followedSitesLiveData = MutableLiveData<Any>()
    val followedSitesTotal = MutableLiveData<Any>()
    val categorySites = ArrayList<Any>()
    val categorySitesLiveData = MutableLiveData<Any>()
    val categorySitesTotal = ArrayList<Any>()
    /**
     * Set true by every loadSites call that gets past the load-more guard; the error handlers of
     * the recent, category, favourite and fetchSites loads set it back to false.
     */
    var isRequestInFlight = false
    /**
     * Republished with the unchanged nextPageOffset when a load-more fails, alongside
     * addNextPageLiveData false.
     */
    val pageOffsetLiveData = MutableLiveData<Int>()
    /** Whether the list should keep its trailing next-page row; false once a page fails or none follows. */
    val addNextPageLiveData = MutableLiveData<Boolean>()
    /**
     * Paging cursor where -1 means no further page, so a load-more call returns early; the
     * favourites reply sets it from the server's nextPageToken, and the search path resets a
     * negative value to 0 before using it as the offset.
     */
    var nextPageOffset: Int = -1
    var isFavouritesLoading = false
    /** Site search and followed-site pages (see LatestItemsHandler), with a trailing "progress" row while more follow. */
    val latestItems = ArrayList<Latest>()
    val latestItemsLiveData = MutableLiveData<ArrayList<Latest>?>()
    /** Featured site categories (see CategoryResultHandler), with a trailing "progress" row while more follow. */
    val featuredSitesList = ArrayList<Category>()
    val categoryResult = MutableLiveData<Any?>()
    @JvmField val isLoading = MutableLiveData<Boolean>()

    /** The site listing screen's names: the loaded sites, their live data, the categories (the categories' list, listType 4) and their state. */
    val sites: ArrayList<Latest> get() = latestItems
    val sitesLiveData: MutableLiveData<ArrayList<Latest>?> get() = latestItemsLiveData
    @Suppress("UNCHECKED_CAST")
    val categories: ArrayList<Category> get() = categorySites as ArrayList<Category>
    val eventLiveData: MutableLiveData<Any> get() = categorySitesLiveData

    // The sites home screen's sections, filled from one SiteCollections reply: each has its list,
    // the live data the screen observes and, for the titled sections, its title.
    val loadingLiveData = MutableLiveData<Boolean>()
    val recentlyVisitedList = ArrayList<Latest>()
    val recentlyVisitedLiveData = MutableLiveData<ArrayList<Latest>>()
    val recentlyVisitedTopList = ArrayList<Latest>()
    val recentlyVisitedTopLiveData = MutableLiveData<ArrayList<Latest>>()
    val featuredTitleLiveData = MutableLiveData<String>()
    val featuredList = ArrayList<Latest>()
    val featuredLiveData = MutableLiveData<FollowStatus>()
    val mySitesTitleLiveData = MutableLiveData<String>()
    val mySitesList = ArrayList<Latest>()
    val mySitesLiveData = MutableLiveData<FollowStatus>()
    val popularTitleLiveData = MutableLiveData<String>()
    val popularList = ArrayList<Latest>()
    val popularLiveData = MutableLiveData<FollowStatus>()
    val categoriesTitleLiveData = MutableLiveData<String>()
    val categoriesList = ArrayList<Category>()
    val categoriesLiveData = MutableLiveData<CategoriesWrapper>()

    // The sites home grid's names: its tablet layout hides the recent and featured rows, and its
    // adapters show the sections the zipped grid load fills above (ResultHandler's default case).
    val recentVisibility = MutableLiveData<Int>()
    val featuredVisibility = MutableLiveData<Int>()
    @Suppress("UNCHECKED_CAST")
    val recentlyVisitedSites: ArrayList<Any> get() = recentlyVisitedList as ArrayList<Any>
    @Suppress("UNCHECKED_CAST")
    val featuredSites: ArrayList<Any> get() = featuredList as ArrayList<Any>
    @Suppress("UNCHECKED_CAST")
    val mySites: ArrayList<Any> get() = mySitesList as ArrayList<Any>
    @Suppress("UNCHECKED_CAST")
    val popularSites: ArrayList<Any> get() = popularList as ArrayList<Any>

    /**
     * Site columns across the screen, counted as the site list adapters size their cards: 2 under
     * 600dp, 4 under 850dp, 5 under 1200dp, otherwise 6.
     */
    fun getColumnCount(context: Context): Int {
        val widthDp = context.resources.configuration.screenWidthDp
        // Example: a 720dp-wide screen is past 600 but under 850, so it gets 4 columns.
        return when {
            widthDp < 600 -> 2
            widthDp < 850 -> 4
            widthDp < 1200 -> 5
            else -> 6
        }
    }


    /**
     * Loads one site list chosen by the bundle's "listType": 0 recent, 1 featured, 2 with
     * canManage set, 3 popular, 4 categories, 5 one category's sites alphabetically, 6 favourites,
     * 7 search results. isLoadMore asks for the next page, isPullToRefresh hides the loader in the
     * visibility update, and only the search uses size. Replies are appended to the lists, not
     * swapped in.
     */
    fun loadSites(position:Int, bundle: Bundle?, context: Context, isLoadMore: Boolean, isPullToRefresh: Boolean, isLoader: Boolean, size:Int) {

        selectedPosition.value = position
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        tabletVisibility.value = if (isTablet) View.VISIBLE else View.GONE

        // A load-more with no cursor stops here, after the position and tablet visibility have
        // already been published.
        if (isLoadMore && nextPageOffset == -1) {
            return
        }
        var isSubscribe = false
        val cacheKey = QueryParams()
        // contentVisibility comes from ErrorViewModel and is hidden at the start of every load.
        contentVisibility.value = View.GONE
        isRequestInFlight = true

        // The page token goes into cacheKey only for a load-more with a known cursor and a
        // listType other than 0; favourites override it below, and search builds its own
        // QueryParams.
        if (nextPageOffset != -1 && isLoadMore &&
                (bundle == null ||
                        (bundle.get("listType") != 0))) {
            cacheKey.setNextPageToken(nextPageOffset)
        }
        // the "listType" entry selects which site list is loaded
        if (bundle?.get("listType") == 0) {
            isSubscribe = true
            // Recent sites take no query parameters; a non-empty reply is appended to both
            // recentSites and latestItems, and an empty one marks the list EMPTY with a total of
            // 0.
            val count = siteRepository.fetchRecentSites()
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (it.isNotEmpty()) {
                            recentSites.addAll(it)
                            latestItems.addAll(it) // the list screen shows latestItems
                            latestItemsLiveData.value = latestItems
                            recentSitesLiveData.value = SiteLoadState.LIST
                            recentSitesTotal.value = it.size
                        } else {
                            recentSitesLiveData.value = SiteLoadState.EMPTY
                            recentSitesTotal.value = 0
                        }
                    }, {
                        // Same failure handling as the other paged loads: clear the in-flight flag
                        // and, for a load-more, republish the current offset and drop the
                        // next-page row.
                        isRequestInFlight = false
                        if (isLoadMore) {
                            pageOffsetLiveData.value = nextPageOffset
                            addNextPageLiveData.value = false
                        }
                    })
            addToDisposable(count)
        } else if (bundle?.get("listType") == 1) {
            // Featured pages hold 24 sites, while the other fetchSites lists below ask for 16.
            cacheKey.setSize(24)
            cacheKey.setFilter("featured")
            cacheKey.setSortBy("featured")
            fetchSites(context, cacheKey, isPullToRefresh, isLoadMore)
            isSubscribe = true
        } else if (bundle?.get("listType") == 2) {
            cacheKey.setSize(16)
            cacheKey.setCanManage(true)
            fetchSites(context, cacheKey, isPullToRefresh, isLoadMore)
            isSubscribe = true
        } else if (bundle?.get("listType") == 3) {
            cacheKey.setSize(16)
            cacheKey.setFilter("popular")
            cacheKey.setSortBy("popular")
            fetchSites(context, cacheKey, isPullToRefresh, isLoadMore)
            isSubscribe = true
        } else if (bundle?.get("listType") == 4) {
            cacheKey.setIncludeSites(false)
            cacheKey.setSize(16)
            // Categories are fetched without their sites. A List reply is appended to
            // categorySites, and only a first load updates visibility, showing the empty state
            // when nothing came back; a reply of any other type is ignored.
            siteRepository.getAllSitesCount(cacheKey)
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({ data ->
                        if (data is List<*>) {
                            val listData = data as MutableList<Category>
                            categorySitesLiveData.value = SiteLoadState.LIST
                            categorySites.addAll(listData)
                            isLoadMore.let { boolean ->
                                if (!boolean) {
                                    updateVisibility(!isPullToRefresh, listData.isNotEmpty())
                                }
                            }
                        }
                    }, {
                        isRequestInFlight = false
                        if (isLoadMore) {
                            pageOffsetLiveData.value = nextPageOffset
                            addNextPageLiveData.value = false
                        }
                    })
                    .let { disposable ->
                        addToDisposable(disposable)
                    }

        } else if (bundle?.get("listType") == 5) {
            cacheKey.setSize(16)
            cacheKey.setSortBy("alphabetical")
            cacheKey.setCategory(bundle.getString("categoryId"))
            fetchSites(context, cacheKey, isPullToRefresh, isLoadMore)
            isSubscribe = true
        } else if (bundle?.get("listType") == 6) {

            // The favourites page size comes from AppPreferences. The token restarts at 0 on
            // pull-to-refresh or when the cursor is not positive, and otherwise continues from the
            // cursor: a cursor of 40 sends 40 on a load-more but 0 on pull-to-refresh.
            isFavouritesLoading = false
            cacheKey.setSize(AppPreferences.getListingCount())
            cacheKey.setFilter("favourites")

            if (isPullToRefresh || nextPageOffset <= 0)
                cacheKey.setNextPageToken(0)
            else
                cacheKey.setNextPageToken(nextPageOffset)

            siteRepository.fetchFavouriteSites(cacheKey)
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({
                        // A non-empty page is appended and the cursor is taken from the reply. The
                        // next-page row stays only while that token is 0 or more, so a reply of -1
                        // ends paging and the next load-more returns at the guard above.
                        if (it is FollowStatus && !it.result?.listOfItems.isNullOrEmpty()) {
                            latestItems.addAll(it.result!!.listOfItems!!)
                            favouriteSitesLiveData.value = SiteLoadState.LIST
                            latestItemsLiveData.value = latestItems

                            favouriteSitesTotal.value = it.result?.total ?: 0

                            nextPageOffset = it.result!!.nextPageToken

                            addNextPageLiveData.value = nextPageOffset >= 0
                        } else if (isLoadMore) {
                            addNextPageLiveData.value = false
                        } else {
                            favouriteSitesLiveData.value = SiteLoadState.EMPTY
                            favouriteSitesTotal.value = 0
                        }
                        // Visibility is updated with dataVisible true whatever came back; an empty
                        // result is reported through the EMPTY state instead.
                        if (!isLoadMore) {
                            updateVisibility(!isPullToRefresh, true)
                        }
                    }, {
                        isRequestInFlight = false
                        if (isLoadMore) {
                            pageOffsetLiveData.value = nextPageOffset
                            addNextPageLiveData.value = false
                        }
                    }).let {
                        addToDisposable(it)
                    }
            isSubscribe = true

        } else if (bundle?.get("listType") == 7) {

            // Search restarts from offset 0 on pull-to-refresh or when there is no cursor, and
            // asks for size results per page.
            if (isPullToRefresh || nextPageOffset < 0)
                nextPageOffset = 0

            val queryParams = QueryParams()
            // The text comes from SearchDetailFragment's shared searchString with each double
            // quote escaped by a backslash, so "a" is sent as \"a\"; a null searchString stays
            // null.
            queryParams.setQ(SearchDetailFragment.searchString?.replace("\"", "\\\""))
            queryParams.setSize(size)
            queryParams.setOffset(nextPageOffset)
            siteRepository.searchSites(queryParams)
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({ result ->
                        if (result is SiteSearchModel) {
                            // A SiteSearchModel reply goes to LatestItemsHandler along with this
                            // view model and both flags; any other reply on a load-more drops the
                            // next-page row.
                            LatestItemsHandler(this@SiteListViewModel, isLoadMore, isPullToRefresh).invoke(result)
                        } else if (isLoadMore) {
                            addNextPageLiveData.value = false
                        }
                    }, {
                        if (isLoadMore) {
                            pageOffsetLiveData.value = nextPageOffset
                            addNextPageLiveData.value = false
                        }
                    }).let {
                        addToDisposable(it)
                    }
            isSubscribe = true
        } else {
            isSubscribe = true
        }
        // First loads set visibility right after subscribing: the loader shows unless this is a
        // pull-to-refresh, and the list shows for every branch but listType 4, whose reply calls
        // updateVisibility again with its real result.
        if (!isLoadMore) {
            isPullToRefresh.let {
                updateVisibility(!it, isSubscribe)
            }
        }
    }


    /**
     * Runs the shared paged site query for listTypes 1, 2, 3 and 5 and passes a FollowStatus reply
     * to CategoryResultHandler with the flags and the context. Other replies on a load-more drop
     * the next-page row, and failures are handled as in loadSites.
     */
    fun fetchSites(context: Context, requestModel: QueryParams, isPullToRefresh: Boolean, isLoadMore: Boolean) {
        siteRepository.fetchSites(requestModel)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    if (it is FollowStatus) {
                        CategoryResultHandler(this, isLoadMore, isPullToRefresh, context, 1).invoke(it)
                    }else if (isLoadMore) {
                        addNextPageLiveData.value = false
                    }
                }, {
                    isRequestInFlight = false
                    if (isLoadMore) {
                        pageOffsetLiveData.value = nextPageOffset
                        addNextPageLiveData.value = false
                    }
                }).let {
                    addToDisposable(it)
                }
    }

    /**
     * Favourites or unfavourites the site [recordId] ([requestBody] carries the action, [type] the
     * record type). Once the server accepts it, the listed site takes the new state and the list is
     * republished; a failure is handed to networkError.
     */
    fun loadSite(requestBody: Map<String, String>, recordId: String, type: String, isFavourite: Boolean) {
        val params = QueryParams().apply {
            setId(recordId)
            setAction(requestBody["action"])
            setType(type)
        }
        siteRepository.addToFavorite(params)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the first listed site with that id is changed; if none matches, the
                    // list is still republished unchanged.
                    latestItems.firstOrNull { it.id == recordId }?.setFavorited(isFavourite)
                    latestItemsLiveData.value = latestItems
                }, {
                    networkError.value = it
                }).let {
                    addToDisposable(it)
                }
    }

    /**
     * Sets the empty-state, list and inherited progress visibility together. With isLoader true,
     * dataVisible picks either the list or the empty state and progress is shown; with false, all
     * three are hidden, which is what pull-to-refresh callers get.
     */
    fun updateVisibility(isLoader: Boolean, dataVisible: Boolean) {

        if (isLoader) {
            emptyStateVisibility.value = if (dataVisible) View.GONE else View.VISIBLE
            listVisibility.value = if (dataVisible) View.VISIBLE else View.GONE
            progressVisibility.value = View.VISIBLE
        } else {
            emptyStateVisibility.value = View.GONE
            listVisibility.value = View.GONE
            progressVisibility.value = View.GONE
        }
    }

}
