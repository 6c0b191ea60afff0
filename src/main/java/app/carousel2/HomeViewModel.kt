/*
 * Loads the home or site feed and turns the responses into one mixed row list, held in items and
 * posted through LiveData. loadItems builds the query and chooses how many requests to zip, based
 * on the site id, the click flag and the carousel preference. Each combined HomeScreenState goes
 * to handleCarouselResponse, which adds a carousel layout row and then passes the listing to
 * handleListingResponse. Rows are appended to the shared items list, so a result's carousel row
 * comes before its listing rows, and nextPageToken gates further loads. Failures and empty results
 * go through showError, which depends on the hasListItems and hasCarouselItems flags the handlers
 * set beforehand.
 */
package app.carousel2

import android.content.Context
import androidx.fragment.app.r_2
import androidx.lifecycle.MutableLiveData
import app.api.QueryParams
import base.AppContext
import app.content3.ApiResponse
import app.locale.LocaleUtils
import app.messaging.MessagingComponentFactory
import app.net.AppPreferences
import app.ui.shimmer.ErrorViewModel
import app.util.EventDateFormatter
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide
import com.oblalin.aurora.zeus.modelnew.home.CarouselLayout
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Takes the repository that serves the listing, site and carousel requests and passes it to the
 * base class. The second argument is stored as the scheduler provider for the listing-only
 * request.
 */
class HomeViewModel
/**
 * View Model of home screen
 */
(
        private val feedRepository: ModelRequester,
        scheduler: MessagingComponentFactory
) : ErrorViewModel(feedRepository) {
    // Set true after the first success or error of any request in loadItems, and never reset in
    // this class.
    var hasLoadedOnce: Boolean = false
    // True from the start of a loadItems request until its success or error callback runs.
    var isRequestInFlight: Boolean = false
    // Status a social campaign item must carry, compared case-insensitively, to become a carousel
    // slide.
    private val ACTIVE_STR = "active"
    // Used only for the listing-only request; the zipped requests use the RxJava schedulers
    // directly.
    private val schedulerProvider: BaseSchedulerProvider = scheduler
    val itemsLiveData = MutableLiveData<ArrayList<Any>>()
    // Backs statusLiveData; setLoading and showError post to it.
    private val loadingLiveData = MutableLiveData<Boolean>()
    // Receives each combined HomeScreenState after its rows have been handled.
    private val carouselLiveData = MutableLiveData<HomeScreenState>()
    // -1 means no further page. handleListingResponse maps any token of 0 or below to -1, and
    // loadItems stops a clicked load while it is -1.
    private var nextPageToken: Int = -1
    // Whether the latest listing brought rows. It is reset before each listing is read, so
    // showError can tell an empty result.
    private var hasListItems: Boolean = false
    // Set when carousel items arrive and cleared on zipped request errors; it decides whether
    // showError also posts to errorLiveData.
    private var hasCarouselItems: Boolean = false
    // Stored by loadItems. A valid value lets handleListingResponse put the site model row ahead
    // of the listing.
    var currentSiteId: String = ""
    // Shared row list for carousel layouts, the site model, listing items and the trailing page
    // marker. It is changed in place, and this same instance is what gets posted.
    val items: ArrayList<Any> = ArrayList()
    // Copy of the clicked flag from the last loadItems call. When true, the site model row is not
    // added again.
    private var isRefreshing: Boolean = false
    private val pendingActionLiveData = MutableLiveData<Boolean>()
    // Backs errorText; only showError posts to it.
    private val errorLiveData = MutableLiveData<String>()
    /** Whether the last load was a carousel request. */
    val checkCarousel = MutableLiveData<Boolean>()

    /** The feed rows the home adapter shows: the same list as [items]. */
    val contentList: ArrayList<Any> get() = items

    // The home screen state cached as JSON, delivered once read from the database
    val remoteNotifications = MutableLiveData<String?>()

    /** Loader state: posted with each setLoading and when an error is shown. */
    val statusLiveData: MutableLiveData<Boolean> get() = loadingLiveData

    // Carousel refresh code: 1 share not marked, 2 networks marked shared, 3 redraw the carousel
    val pendingLiveData = MutableLiveData<Int>()

    /** The next page token; -1 when no further page remains. */
    val page: Int get() = nextPageToken

    /** The load-more loader state; the screen posts false once the list is redrawn. */
    val showLoader: MutableLiveData<Boolean> get() = pendingActionLiveData


    init {
        // created but not retained
        MutableLiveData<Any>()
        Latest()
    }

    /**
     * Loads the latest content, together with the site details and the carousel where they apply
     */
    fun loadItems(siteId: String, context: Context, clicked: Boolean, isCarousel: Boolean, isFromClicked: Boolean) {
        // Both branches return early for a clicked load once the token is -1, so further-page
        // requests stop after the last page whatever the site id.
        if (AppUtils.isValidString(siteId)) {
            if (clicked && nextPageToken == -1) {
                return
            }

        } else {
            if (clicked && nextPageToken == -1) {
                return
            }
        }

        // Posts the loader state before the request. With an empty list, setLoading(false) makes
        // progressVisibility 0; otherwise it is 8.
        setLoading(false)
        isRefreshing = clicked
        currentSiteId = siteId
        checkCarousel.postValue(isCarousel)
        val queryParams = QueryParams()
        // The token is sent only for listing pages; a carousel load always asks for the first
        // page. With a token of 16, isCarousel false sends 16 and isCarousel true sends none.
        if (nextPageToken > -1 && !isCarousel) {
            queryParams.nextPageToken = nextPageToken
        }
        queryParams.status = "published"
        queryParams.sortBy = "publishedNewest"
        // Clearing here drops the old rows before the request, so the response rows replace them
        // rather than follow them.
        if (isFromClicked) {
            items.clear()
        }
        // Posts 8 to contentVisibility for each load; showError later posts 0.
        contentVisibility.postValue(8)
        queryParams.filter = "latest"
        if (AppUtils.isValidString(siteId)) {
            queryParams.siteId = siteId
        }
        queryParams.size = 16
        // Body for the carousel request: a blank site id is sent as null, a non-blank one as
        // itself.
        val observer = LinkedHashMap<String, String?>()
        observer.put("siteId", if (siteId.isBlank()) null else siteId)
        isRequestInFlight = true
        // The carousel preference comes from the site setting when a site id is given, and from
        // the home setting otherwise.
        val isSiteCarousel = if (AppUtils.isValidString(siteId)) AppPreferences.isSiteCarousalOn() else AppPreferences.isHomeCarousalOn()

        // Four request shapes follow. Site id with carousel zips listing, site and carousel; site
        // id alone zips listing and site; carousel alone zips listing and carousel; otherwise the
        // listing is fetched alone. A clicked load never fetches the carousel.
        if (AppUtils.isValidString(siteId)) {
            if (!clicked && isSiteCarousel) {
                val listObserver = feedRepository.getListing(queryParams)
                val siteObserver = feedRepository.getSiteDetails(siteId)
                val carouselObserver = feedRepository.getCarouselData(observer)

                // zip emits one state only after all three sources have emitted. If any source
                // fails, the error callback runs instead, so a carousel failure also hides the
                // listing.
                val combinedObserver = Observable.zip(listObserver, siteObserver, carouselObserver,
                        Function3 { listing, site, carousel ->
                            HomeScreenState().apply {
                                listingData = listing
                                siteModel = site
                                carousalData = carousel
                            }
                        })
                val disposable = combinedObserver.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<HomeScreenState> { homeScreenState ->
                            isRequestInFlight = false
                            hasLoadedOnce = true
                            // Rows are handled before the state is posted. Passing false keeps the
                            // rows already held.
                            handleCarouselResponse(homeScreenState, context, false)
                            carouselLiveData.postValue(homeScreenState)
                        },
                                Consumer<Throwable> { throwable ->
                                    isRequestInFlight = false
                                    hasLoadedOnce = true
                                    setLoading(true)
                                    var message: String? = ""
                                    if (AppUtils.isValidString(throwable.message)) {
                                        message = throwable.message
                                    }
                                    // Clearing both flags before showError makes it post the error
                                    // title, visibility and list, and skip errorLiveData.
                                    hasCarouselItems = false
                                    hasListItems = false
                                    showError(message, "")
                                })
                // Hands the subscription to the base class's disposable store.
                addToDisposable(disposable)
            } else {
                val listObserver = feedRepository.getListing(queryParams)
                val siteObserver = feedRepository.getSiteDetails(siteId)

                // Same as the three-way zip but without carousel data, so handleCarouselResponse
                // goes straight to the listing.
                val combinedObserver = Observable.zip(listObserver, siteObserver,
                        BiFunction { listing, site ->
                            HomeScreenState().apply {
                                listingData = listing
                                siteModel = site
                            }
                        })
                val disposable = combinedObserver.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<HomeScreenState> { homeScreenState ->
                            isRequestInFlight = false
                            hasLoadedOnce = true
                            handleCarouselResponse(homeScreenState, context, false)
                            carouselLiveData.postValue(homeScreenState)
                        },
                                Consumer<Throwable> { throwable ->
                                    isRequestInFlight = false
                                    hasLoadedOnce = true
                                    setLoading(true)
                                    var message: String? = ""
                                    if (AppUtils.isValidString(throwable.message)) {
                                        message = throwable.message
                                    }
                                    hasCarouselItems = false
                                    hasListItems = false
                                    showError(message, "")
                                })
                addToDisposable(disposable)
            }
        } else {
            if (!clicked && isSiteCarousel) {
                val listObserver = feedRepository.getListing(queryParams)
                val carouselObserver = feedRepository.getCarouselData(observer)

                // No site details are fetched here, so siteModel stays unset and no site row is
                // added.
                val combinedObserver = Observable.zip(listObserver, carouselObserver,
                        BiFunction { listing, carousel ->
                            HomeScreenState().apply {
                                listingData = listing
                                carousalData = carousel
                            }
                        })
                val disposable = combinedObserver.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<HomeScreenState> { homeScreenState ->
                            isRequestInFlight = false
                            hasLoadedOnce = true
                            handleCarouselResponse(homeScreenState, context, false)
                            carouselLiveData.postValue(homeScreenState)
                        },
                                Consumer<Throwable> { throwable ->
                                    isRequestInFlight = false
                                    hasLoadedOnce = true
                                    setLoading(true)
                                    var message: String? = ""
                                    if (AppUtils.isValidString(throwable.message)) {
                                        message = throwable.message
                                    }
                                    hasCarouselItems = false
                                    hasListItems = false
                                    showError(message, "")
                                })
                addToDisposable(disposable)
            } else {
                val listObserver = feedRepository.getListing(queryParams)
                // Uses the injected provider's schedulers rather than the fixed RxJava ones used
                // by the zipped requests.
                val disposable = listObserver.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                        .subscribe(Consumer<ApiResponse> { response ->
                            isRequestInFlight = false
                            hasLoadedOnce = true
                            // Goes straight to the listing handler with no site row.
                            handleListingResponse(response, context, null)
                        },
                                Consumer<Throwable> { throwable ->
                                    isRequestInFlight = false
                                    hasLoadedOnce = true
                                    setLoading(true)
                                    var message: String? = ""
                                    if (AppUtils.isValidString(throwable.message)) {
                                        message = throwable.message
                                    }
                                    // Unlike the zipped paths, the flags are left as they are, so
                                    // showError acts on whatever the last response left in
                                    // hasListItems and hasCarouselItems.
                                    showError(message, "")
                                })

                addToDisposable(disposable)
            }
        }
    }

    /**
     * Finds the position of the carousel slide whose campaign id matches
     *
     * @param contentId    campaign id to look for
     * @param carouselList carousel slides
     * @return index of the matching slide, or -1
     */
    fun findCampaignIndex(contentId: String, carouselList: ArrayList<CarouselSlide>?): Int {
        // A null or empty list falls through to -1. The scan returns the first slide whose
        // campaign id equals contentId; a slide without campaign data never matches.
        if (carouselList != null && carouselList.size > 0) {
            for (i in carouselList.indices) {
                if (carouselList[i].campaignData?.campaignId == contentId) {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * To Handle api response
     *
     * @param responseMain Main list response which do not contain Activity type instead
     * Content,Event,Album
     * @param context      activity context
     */
    fun handleListingResponse(responseMain: ApiResponse, context: Context, siteItem: Latest?) {
        // Posts true to the loader state and 8 to progressVisibility before any branch runs.
        setLoading(true)
        // code stays 0 unless the message matches one of the two error strings, and is then set
        // to that status.
        var code = 0
        // The message is matched against the localised 404 and 403 strings. A message containing
        // both counts as 404, because that check comes first.
        val errorCode = responseMain?.message
        if (errorCode != null) {
            if (errorCode.contains(context.getString(R.string.error_404))) {
                code = 404
            } else if (errorCode.contains(context.getString(R.string.error_403))) {
                code = 403
            }
        }

        // Any status other than error, compared case-insensitively, takes the success path.
        if (!responseMain.status.equals("error", ignoreCase = true)) {
            // Local alias of the same list, so anything added here changes the field.
            var items = items
            // The site row goes in first only on a non-refresh load for a site whose model has a
            // name.
            if (siteItem != null && AppUtils.isValidString(currentSiteId) && !isRefreshing) {
                if (siteItem.name != null) {
                    items!!.add(siteItem)
                }
            }
            hasListItems = false
            if (responseMain.result?.listOfItem != null) {
                val token = responseMain.result?.nextPageToken ?: -1
                // Example: a token of 0 becomes -1 and ends paging, while 32 is kept.
                nextPageToken = if (token <= 0) -1 else token
                val responseArray = responseMain.result?.listOfItem
                // An empty or missing list leaves hasListItems false, so showError shows the
                // no-items message.
                if (responseArray != null && responseArray.size > 0) {
                    hasListItems = true
                    val itemList = itemsLiveData
                    if (isRefreshing && items!!.size > 0) {
                        r_2.B(items, 1)
                    }
                    val responseListItem = responseArray

                    // Event dates are reformatted only when the user's timezone is set; otherwise
                    // the rows are added unchanged in one call.
                    if (AppUtils.isValidString(AppPreferences.getUserTimezoneIso())) {
                        val eventDateFormatter = EventDateFormatter(1)
                        for (e in responseListItem) {
                            // Only events with a start time and a timezone get standardizedEvent,
                            // but every row is added either way.
                            if (AppUtils.isValidString(e.startsAt) && AppUtils.isValidString(e.timezoneIso) && e.type.equals("event", ignoreCase = true)) {
                                e.standardizedEvent = eventDateFormatter
                                        .createDateTextWithIndex(e.timezoneIso, context, 0, e.timezoneName,
                                                e.timezoneOffset.toLong(), e.startsAt, e.endsAt, e.isAllDay, e.isMultiDay,
                                                LocaleUtils.getLocaleFor(AppContext.context), AppPreferences.getCurrentUserTimeZone().toLong())
                            }
                            items!!.add(e)
                        }
                    } else {
                        items!!.addAll(responseListItem)
                    }

                    // A bare Object is appended after the rows when another page remains, so the
                    // list ends with a marker row.
                    if (nextPageToken > -1) {
                        items!!.add(Object())
                    }

                    // Posts the field's list, the same instance as items, and clears the base
                    // class's error message and title.
                    itemList.postValue(this.items)
                    errorMessage.postValue(null)
                    errorTitle.postValue(null)
                } else {
                    val errorMsg = context.getString(R.string.common_no_list_item)
                    showError(errorMsg, "")
                }
            } else {
                val errorMsg = context.getString(R.string.common_no_list_item)
                showError(errorMsg, "")
            }

        } else {
            // An error status picks the message from the code. 404 and 403 get their own text with
            // a not-found title; anything else gets the no-items text.
            if (code == 404) {
                val errorMsg = context.getString(R.string.error_404)
                val errorTitle = context.getString(R.string.error_content_detail_not_found)
                showError(errorMsg, errorTitle)
            } else if (code == 403) {
                val errorMsg = context.getString(R.string.error_403)
                val errorTitle = context.getString(R.string.error_content_detail_not_found)
                showError(errorMsg, errorTitle)
            } else {
                val errorMsg = context.getString(R.string.common_no_list_item)
                showError(errorMsg, "")
            }
        }
    }

    /**
     * Shows a home screen state (carousel, then listing) read from the cache or the network;
     * isRefreshing true clears the held items first.
     */
    fun handleHomeResult(homeScreenState: HomeScreenState?, context: Context, isRefreshing: Boolean) {
        // Only delegates. Passing isRefreshing true clears items before the carousel and listing
        // are added.
        handleCarouselResponse(homeScreenState, context, isRefreshing)
    }

    // Builds at most one carousel layout row from the carousel data, then hands the listing and
    // site model to handleListingResponse. The isRefreshing parameter shadows the field and only
    // controls clearing.
    private fun handleCarouselResponse(homeScreenState: HomeScreenState?, context: Context, isRefreshing: Boolean) {
        val carouselMainArray = items
        if (isRefreshing) {
            carouselMainArray!!.clear()
        }
        // A missing carousel or an error status skips the carousel, but the listing below is still
        // handled.
        if (homeScreenState?.carousalData != null) {
            val carouselResponse = homeScreenState!!.carousalData ?: CarouselResponse()
            if (!carouselResponse?.status.equals("error", ignoreCase = true)) {
                if (carouselResponse?.result?.listOfItems != null) {
                    val listOfItems = carouselResponse?.result?.listOfItems
                    if (listOfItems != null && listOfItems.size > 0) {
                        // Set as soon as the response has items, even if every item is filtered
                        // out below.
                        hasCarouselItems = true
                        errorMessage.postValue(null)
                        errorTitle.postValue(null)

                        val items = carouselResponse?.result?.listOfItems
                        val sliderType = carouselResponse?.result?.layout

                        val carouselItemList = ArrayList<CarouselSlide>()
                        if (items != null && items.size > 0) {
                            val carousalListNew = items
                            for (carouselItem in carousalListNew) {
                                val carouselSlide = CarouselSlide()
                                // These defaults are set for each slide and then overwritten by
                                // the branch that matches its item type.
                                carouselSlide.sliderType = sliderType
                                carouselSlide.title_ = carouselItem.item.title
                                carouselSlide.type_ = carouselItem.itemType
                                carouselSlide.contentType_ = carouselItem.item.type
                                carouselSlide.contentid_ = carouselItem.item.id
                                carouselSlide.campaignData = carouselItem.item

                                // Content items become slides only when published.
                                if (AppUtils.isValidString(carouselItem.itemType) && carouselItem.itemType.equals("content", ignoreCase = true)) {
                                    if (carouselItem.item != null && carouselItem.item.status.equals("published", ignoreCase = true)) {
                                        carouselSlide.campaignData = carouselItem.item
                                        // A missing landscape image becomes the noImageUrlFound
                                        // marker.
                                        val img_phone = if (carouselItem.item.imgLandscape == null) "noImageUrlFound" else carouselItem.item.imgLandscape
                                        carouselSlide.image_ = img_phone
                                        if (AppUtils.isValidString(carouselItem.item.type) && carouselItem.item.type.equals("Album", ignoreCase = true)) {
                                            // An album slide is a video when its first top image
                                            // is one; with no images it is false.
                                            carouselSlide.video_ = carouselItem?.item?.listOfTopAlbumImages?.firstOrNull()?.isVideo
                                                    ?: false
                                        }

                                        // Event dates are standardised only when the user timezone
                                        // is set and the event has a timezone and a start time.
                                        if (AppUtils.isValidString(AppPreferences.getUserTimezoneIso()) && carouselItem.item.type.equals("event", ignoreCase = true)) {
                                            val sch = EventDateFormatter(1)
                                            if (AppUtils.isValidString(carouselItem.item.timezoneIso) && AppUtils.isValidString(carouselItem.item.startsAt)) {
                                                carouselSlide.campaignData.standardizedEvent = sch
                                                        .createDateTextWithIndex(carouselItem.item.timezoneIso, context, 0, carouselItem.item.timezoneName,
                                                                carouselItem.item.timezoneOffset.toLong(), carouselItem.item.startsAt, carouselItem.item.endsAt, carouselItem.item.isAllDay,
                                                                carouselItem.item.isMultiDay, LocaleUtils.getLocaleFor(AppContext.context), AppPreferences.getCurrentUserTimeZone().toLong())
                                            }
                                        }

                                        carouselSlide.listOfItem = carouselItem
                                        carouselItemList.add(carouselSlide)
                                    }
                                } else if (AppUtils.isValidString(carouselItem.itemType) && carouselItem.itemType.equals("social_campaign", ignoreCase = true)) {
                                    // Social campaign items become slides only when their status
                                    // equals ACTIVE_STR; all others are dropped.
                                    if (carouselItem.item != null && carouselItem.item.status != null && carouselItem.item.status.equals(ACTIVE_STR, ignoreCase = true)) {
                                        if (carouselItem.item.urlPreview != null) {
                                            var isCarouselVideo = false
                                            if (AppUtils.isValidString(carouselItem.item.urlPreview.type) && carouselItem.item.urlPreview.type.equals("video", ignoreCase = true)) {
                                                isCarouselVideo = true
                                            }

                                            // The preview title wins, and an empty one falls back
                                            // to the default description.
                                            if (AppUtils.isValidString(carouselItem.item.urlPreview.title)) {
                                                carouselSlide.title_ = carouselItem.item.urlPreview.title
                                            } else {
                                                carouselSlide.title_ = carouselItem.item.defaultDescription
                                            }
                                            carouselSlide.type_ = carouselItem.itemType
                                            carouselSlide.contentType_ = carouselItem.itemType
                                            carouselSlide.contentid_ = carouselItem.item.campaignId
                                            carouselSlide.campaignData = carouselItem.item
                                            carouselSlide.video_ = isCarouselVideo
                                            carouselSlide.image_ = carouselItem.item.urlPreview.thumbnail_url
                                        } else {
                                            // Without a URL preview the slide is never a video and
                                            // gets a fixed image.
                                            carouselSlide.title_ = carouselItem.item.defaultDescription
                                            carouselSlide.type_ = carouselItem.itemType
                                            carouselSlide.contentType_ = carouselItem.itemType
                                            carouselSlide.contentid_ = carouselItem.item.campaignId
                                            carouselSlide.campaignData = carouselItem.item
                                            carouselSlide.video_ = false
                                            carouselSlide.image_ = "https://vendor.example"
                                        }
                                        carouselSlide.listOfItem = carouselItem
                                        carouselItemList.add(carouselSlide)
                                    }

                                } else {
                                    // Any other item type is always added. A missing or
                                    // zero-length thumbnail gives the noImageUrlFound marker
                                    // instead.
                                    var imageValid = false
                                    if (carouselItem.item.thumbnailUrl != null) {
                                        var checkImageNullOrBlank = false
                                        if (carouselItem.item.thumbnailUrl.length == 0) {
                                            checkImageNullOrBlank = true
                                        }
                                        if (!checkImageNullOrBlank) {
                                            carouselSlide.type_ = carouselItem.itemType
                                            carouselSlide.contentid_ = carouselItem.item.id
                                            carouselSlide.contentType_ = carouselItem.item.type
                                            carouselSlide.title_ = carouselItem.item.title
                                            carouselSlide.contentUrl_ = carouselItem.item.url
                                            carouselSlide.image_ = carouselItem.item.thumbnailUrl
                                            carouselSlide.campaignData = carouselItem.item
                                            imageValid = true
                                        }
                                    }
                                    if (!imageValid) {
                                        carouselSlide.type_ = carouselItem.itemType
                                        carouselSlide.contentType_ = carouselItem.item.type
                                        carouselSlide.contentid_ = carouselItem.item.id
                                        carouselSlide.contentUrl_ = carouselItem.item.url
                                        carouselSlide.title_ = carouselItem.item.title
                                        carouselSlide.campaignData = carouselItem.item
                                        carouselSlide.image_ = "noImageUrlFound"
                                    }

                                    carouselSlide.listOfItem = carouselItem
                                    carouselItemList.add(carouselSlide)
                                }
                            }
                        }

                        // A layout row is added only when at least one slide survived the filters.
                        if (carouselItemList.size > 0) {

                            // On a tablet, one slide or a Standard layout gives Standard and
                            // anything else gives Showcase; phones always get Mobile. Example:
                            // three slides with layout Showcase on a tablet give Showcase, while
                            // one slide gives Standard.
                            if (AppUtils.isTablet()) {
                                if (carouselItemList.size == 1 || sliderType.equals("Standard", ignoreCase = true)) {
                                    carouselMainArray!!.add(CarouselLayout("Standard", carouselItemList))
                                } else {
                                    carouselMainArray!!.add(CarouselLayout("Showcase", carouselItemList))
                                }
                            } else {
                                carouselMainArray!!.add(CarouselLayout("Mobile", carouselItemList))
                            }
                        }
                    }
                }
            }
        }

        // Runs after the carousel, so the carousel row sits ahead of the listing rows.
        if (homeScreenState?.listingData != null) {
            val step2 = homeScreenState?.listingData
            handleListingResponse(step2 ?: ApiResponse(), context, homeScreenState?.siteModel)
        }
    }

    // The parameter is posted to the loader state. progressVisibility gets 8 when the parameter is
    // true or items already hold rows, and 0 only for false with an empty list.
    fun setLoading(clicked: Boolean) {
        progressVisibility.postValue(if (clicked || items.size != 0) 8 else 0)
        loadingLiveData.postValue(clicked)
    }


    // With list rows on screen, only the progress visibility changes. Otherwise the title falls
    // back to the message, content visibility gets 0, the loader state gets true, and the
    // unchanged items are posted again.
    private fun showError(message: String?, title: String) {
        if (!hasListItems) {
            errorTitle.postValue(if (AppUtils.isValidString(title)) title else message)
            contentVisibility.postValue(0)
            loadingLiveData.postValue(true)
            // The message goes to errorText only when a carousel is held, so the carousel and the
            // error can both appear.
            if (hasCarouselItems) {
                errorLiveData.postValue(message)
            }
            itemsLiveData.postValue(items)
        }
        // Posted in every case, whatever the flags.
        progressVisibility.postValue(8)
    }

    /** The error message shown over the carousel (posted only when carousel items are on screen). */
    val errorText: MutableLiveData<String> get() = errorLiveData
}
