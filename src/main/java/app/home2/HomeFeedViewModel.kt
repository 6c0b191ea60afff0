/*
 * Loads the paged "latest" content listing for the home screen or for one site, and optionally
 * that screen's carousel, then flattens the replies into one row list that the UI observes through
 * LiveData. loadSiteFeed builds the query and header maps and takes one of two paths. On a first
 * page with the carousel setting on, it zips the listing and carousel calls into a HomeViewData
 * for handleHomeResponse, which builds a carousel section and then hands the listing to
 * handleListingResponse. Otherwise it requests the listing alone and sends it straight to
 * handleListingResponse. feedItems is the shared accumulator for both paths, and nextPageToken,
 * loadingNextPage and currentSiteId carry request state over to the reply handlers. setLoading and
 * showError switch the visibility and error LiveData.
 */
package app.home2

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import base.AppContext
import app.core.state.AppPreferences
import app.locale.LocaleManager
import app.util.AppUtils
import app.util.EventDateFormatter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselItem
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselResponse
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide
import com.oblalin.aurora.sfcore.modelnew.home.HomeCarouselSection
import com.oblalin.aurora.sfcore.modelnew.home.HomeViewData
import error.ErrorViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import model.content.ContentListResponse

class HomeFeedViewModel(
    private val homeRepository: DashboardRepository,
    private val schedulerProvider: BaseSchedulerProvider
) : ErrorViewModel(null) {

    /**
     * Receives the feedItems list object itself rather than a copy, so later changes to feedItems
     * show through to anyone holding the posted value.
     */
    val latestItems = MutableLiveData<ArrayList<Any>>()
    val isLoading = MutableLiveData<Boolean>()
    val emptyStateData = MutableLiveData<String>()
    /**
     * -1 means no further page is known. The value comes from the reply's nextPageTokenLatest,
     * with zero or negative values stored as -1, and loadSiteFeed ignores a load-more call while
     * it is -1.
     */
    var nextPageToken = -1
    /**
     * Remembered from the last request so handleListingResponse can tell a site feed (valid id,
     * site detail row added) from the home feed.
     */
    private var currentSiteId = ""
    var isLoadingMore: Boolean = false
    var isRequesting: Boolean = false
    /**
     * True only after a reply with at least one latest item. While it is true, showError leaves
     * the error title, retry button and latestItems untouched.
     */
    private var hasLatestItems: Boolean = false
    /**
     * Set once a carousel reply with items arrives. When set, showError also posts the error title
     * to errorMessage4.
     */
    private var hasCarousel: Boolean = false
    /**
     * Copy of the last request's isLoadingMore, read by handleListingResponse to decide whether to
     * drop the footer row and skip the site detail row.
     */
    private var loadingNextPage: Boolean = false
    /**
     * Mixed rows in display order: an optional HomeCarouselSection, an optional site detail,
     * content items, and a bare Any() footer when another page exists.
     */
    val feedItems = ArrayList<Any>()
    /** The rows the home feed adapter shows; the home fragments and HomeEventHandler read them under this name. */
    val contentList: ArrayList<Any> get() = feedItems

    /** Carousel refresh code: 1 redraws the carousel row, 2 and 3 after a campaign share marked networks shared. */
    val carouselItems = androidx.lifecycle.MutableLiveData<Int>()

    /**
     * The home listing cached under "HomeTable" (a HomeViewData as JSON, null when nothing was
     * cached), posted once by FeedDataLoadTask type 0 for the home screen to show before the
     * network reply.
     */
    val home = androidx.lifecycle.MutableLiveData<String?>()
    private val errorMessage4 = MutableLiveData<String>()

    /**
     * Starts a listing request, plus a carousel request on first pages where the carousel setting
     * is on. isRefresh drops the page token so the first page is fetched. Results arrive on the
     * main thread through the reply handlers, and failures set emptyStateData and an error title.
     */
    fun loadSiteFeed(
        siteId: String,
        context: Context,
        isLoadingMore: Boolean,
        isRefresh: Boolean,
        isSiteHasCarousel: Boolean
    ) {

        // A load-more request with no known next page does nothing, which also keeps the
        // footer-removal step in handleListingResponse from running without a footer.
        if (isLoadingMore && nextPageToken == -1) {
            return
        }
        // Runs before feedItems is cleared, so contentVisibility reflects the previous rows:
        // VISIBLE only if the list was empty.
        setLoading(false)
        loadingNextPage = isLoadingMore
        currentSiteId = siteId
        loading.value = isRefresh
        val nvPairs = LinkedHashMap<String, String>()
        // Example: nextPageToken 16 and a plain load-more sends nextPageToken=16. A refresh with
        // the same token sends no token, so the server returns the first page.
        if (nextPageToken > -1 && !isRefresh) {
            nvPairs["nextPageToken"] = nextPageToken.toString()
        }
        // The accumulated feed is cleared unless loading more. When loading more, existing rows
        // stay and new results are appended to them.
        if (!isLoadingMore)
            feedItems.clear()
        // Hides the retry control while the request runs. The error handlers and showError make it
        // visible again.
        refreshing.value = View.GONE
        nvPairs["filter"] = "latest"
        nvPairs["siteId"] = siteId
        // Page size requested per call.
        nvPairs["size"] = "16"
        val headers = LinkedHashMap<String, String>()
        headers.put("siteId", siteId)
        isRequesting = true
        // A non-empty site id reads the site carousel setting, and an empty id reads the home
        // carousel setting.
        var canShowSiteCarousal = false
        if (AppUtils.isValidText(siteId)) {
            canShowSiteCarousal = AppPreferences.isSiteCarousalOn()
        } else {
            canShowSiteCarousal = AppPreferences.isHomeCarousalOn()
        }
        // The carousel is fetched only with a first page. A load-more always takes the
        // listing-only branch, so an existing carousel row stays in feedItems.
        if (!isLoadingMore && canShowSiteCarousal) {
            val listing = homeRepository.getTeltaVan(headers, nvPairs)
            val carousel = homeRepository.getSiteCarousel(headers)
            // zip emits only when both calls succeed. If either call fails, the error handler runs
            // and neither result is shown.
            addToDisposable(
                Observable.zip(
                    listing,
                    carousel,
                    BiFunction { listingResponse: Any, carouselResponse: Any ->
                        HomeViewData().apply { carousalData = carouselResponse as CarouselResponse; listingData = listingResponse as ContentListResponse }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        handleHomeResponse(response, context)
                    }, { throwable ->
                        var mess: String? = null
                        // mess stays null when the throwable has a message. The network-error text
                        // is passed to showError only when the throwable carries no message.
                        if (throwable.message == null) {
                            mess = context.getString(R.string.common_network_error)
                        }
                        showError(context.getString(R.string.common_generic_err_title), mess)
                        emptyStateData.value = context.getString(R.string.common_empty_news_home_title)
                        // Shows the retry control for a load-more or a site with a carousel, in
                        // addition to what showError may already have set.
                        if (isSiteHasCarousel || isLoadingMore) {
                            refreshing.value = View.VISIBLE
                        }
                    })
            )
        } else {
            val listing = homeRepository.getTeltaVan(headers, nvPairs)
            addToDisposable(
                listing.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({ success ->
                        handleListingResponse(success as ContentListResponse, context)
                    }, { throwable ->
                        var mess: String? = null
                        if (throwable.message == null) {
                            mess = context.getString(R.string.common_network_error)
                        }
                        showError(
                            context.getString(R.string.common_generic_err_title),
                            mess
                        )
                        emptyStateData.value = context.getString(R.string.common_empty_news_home_title)
                        if (isSiteHasCarousel || isLoadingMore) {
                            refreshing.value = View.VISIBLE
                        }
                    })
            )
        }
    }

    /**
     * Linear scan returning the index of the first slide whose campaign data has a non-null
     * campaignId equal to the argument. It returns -1 for a null or empty list, for a null
     * campaignId, or when nothing matches. Example: ids [a, b, a] and argument a give 0.
     */
    fun findCampaignIndex(campaignId: String?, carouselItemList: ArrayList<CarouselSlide>?): Int {
        var position = -1
        if (carouselItemList != null && carouselItemList.size > 0) {
            for (i in carouselItemList.indices) {
                if (carouselItemList[i].getCampaignData() != null
                    && carouselItemList[i].getCampaignData()?.campaignId != null
                    && carouselItemList[i].getCampaignData()?.campaignId.equals(campaignId))
                {
                    position = i
                    break
                }
            }
        }
        return position
    }

    /**
     * Appends one listing reply to feedItems and posts the list through latestItems, or routes
     * empty and failed replies through showError. It does not clear feedItems, so rows added
     * earlier (a carousel section, previous pages) stay in front.
     */
    fun handleListingResponse(
        success: ContentListResponse,
        context: Context
    ) {

        // Hides contentVisibility and sets isLoading to true, whatever feedItems holds.
        setLoading(true)
        var statusCode = 0
        val message = success.message
        if (message != null) {
            // statusCode is set only when the message contains the 404 or 403 text, to that status.
            if (message.contains(context.getString(R.string.error_404))) {
                statusCode = 404
            } else if (message.contains(context.getString(R.string.error_403))) {
                statusCode = 403
            }
        }
        if (!success.status.equals("error", ignoreCase = true)) {
            // The site detail row goes first, only on a site feed's first page.
            if (AppUtils.isValidText(currentSiteId) && !loadingNextPage) {
                feedItems.add(success.result.siteDetail)
            }
            // Reset before inspecting the reply so that showError below treats an empty page as
            // having no items.
            hasLatestItems = false
            val latest = success.result?.latest
            if (latest != null) {
                val result = success.result
                if (result != null) {
                    val nextPageTokenLatest = result.nextPageTokenLatest
                    // Example: nextPageTokenLatest 32 stores 32 and enables load-more. A value of
                    // 0 stores -1 and no footer row is added.
                    nextPageToken = if (nextPageTokenLatest <= 0) -1 else nextPageTokenLatest
                } else {
                    nextPageToken = -1
                }

                if (latest.size > 0) {
                    hasLatestItems = true
                    val items = latestItems
                    // On a load-more, the last row is expected to be the footer appended with the
                    // previous page, so it is removed before the new items follow.
                    if (loadingNextPage) {
                        if (feedItems.size > 0) {
                            // Drop the footer row before appending the next page
                            feedItems.removeAt(feedItems.size - 1)
                        }
                    }
                    // Event dates are converted only when the user has a preferred timezone. Items
                    // without their own timezoneIso, or that are not events, are added unchanged.
                    if (AppUtils.isValidText(AppPreferences.getUserTimezoneIso())) {
                        //If user has not set any preferred timezone for themself then their's no need for
                        // conversion.
                        val eventDateFormatter = EventDateFormatter(0)
                        for (item in latest) {
                            if (AppUtils.isValidText(item.timezoneIso)) {
                                if (item.type.equals("event", ignoreCase = true)) {
                                    item.setStandardizedEvent(
                                        eventDateFormatter.getStandardizedEvent(
                                            item.timezoneIso,
                                            context,
                                            0,
                                            item.timezoneName,
                                            item.timezoneOffset.toLong(),
                                            item.startsAt,
                                            item.endsAt,
                                            item.isAllDay,
                                            item.isMultiDay,
                                            LocaleManager().getLocale(
                                                AppContext.appContext,
                                            ),
                                            AppPreferences.getCurrentUserTimeZone()!!.toLong()
                                        )
                                    )
                                }
                            }
                            // Every item is added in this branch, including non-event items and
                            // those without a timezone.
                            feedItems.add(item)
                        }
                    } else {
                        feedItems.addAll(latest)
                    }
                    // Footer row marking that another page is available
                    if (nextPageToken > -1) feedItems.add(Any())
                    // Posting the same list instance again still notifies observers, and clears
                    // any earlier error text.
                    items.value = feedItems
                    errorMessage.value = null
                    errorTitle.value = null
                } else {
                    // A successful reply with an empty latest list, or with no latest list at all,
                    // is shown as the no-items error.
                    showError(context.getString(R.string.common_no_list_item), "")
                }
            } else {
                showError(context.getString(R.string.common_no_list_item), "")
            }
        } else if (statusCode == 404) {
            showError(
                context.getString(R.string.error_404),
                context.getString(R.string.error_content_detail_not_found)
            )
        } else if (statusCode == 403) {
            showError(
                context.getString(R.string.error_403),
                context.getString(R.string.error_content_detail_not_found)
            )
        } else {
            showError(
                context.getString(R.string.common_no_list_item), ""
            )
        }
    }

    /**
     * Builds the carousel row from the zipped reply, then hands the listing part to
     * handleListingResponse. It is reached only from the first-page zip path, so clearing
     * feedItems here does not lose paged rows.
     */
    fun handleHomeResponse(
        viewData: HomeViewData?,
        context: Context
    ) {
        feedItems.clear()
        if (viewData!!.carousalData != null) {
            val result = viewData.carousalData!!
            // A carousel counts only with a non-error status and at least one item. Otherwise no
            // carousel row is added and the listing is still handled.
            if (!result.status.equals("error", ignoreCase = true)
                && result.result != null && result.result!!.listOfItems != null && result.result!!.listOfItems!!.size > 0) {
                hasCarousel = true
                errorMessage.value = null
                errorTitle.value = null
                val campaignList = result.result?.listOfItems
                val layout = result.result?.layout
                val carouselSlides: ArrayList<CarouselSlide> = ArrayList()
                // Each item becomes a slide by itemType. Content is kept only when published,
                // campaigns only when active, and any other type is always kept.
                if (campaignList != null && campaignList.size > 0) {
                    for (carouselItem in campaignList) {
                        val slide = CarouselSlide()
                        slide.setSliderType(layout)
                        slide.setTitle_(carouselItem.item.title)
                        slide.setType_(carouselItem.itemType)
                        slide.setContentType_(carouselItem.item.type)
                        slide.setContentid_(carouselItem.item.id)
                        slide.setCampaignData(carouselItem.item)
                        if (AppUtils.isValidText(carouselItem.itemType) && carouselItem.itemType.equals("content", ignoreCase = true)) {
                            if (carouselItem.item != null && carouselItem.item.status.equals("published", ignoreCase = true)) {
                                // An album with top images takes its video flag from the first
                                // image and its picture from the 720 by 480 thumbnail of imgFile,
                                // when imgFile exists.
                                if (AppUtils.isValidText(carouselItem.item.type) && carouselItem.item.type.equals("Album", ignoreCase = true) && carouselItem.item.listOfTopAlbumImages != null && carouselItem.item.listOfTopAlbumImages!!
                                        .size > 0
                                ) {
                                    slide.setVideo_(carouselItem.item.listOfTopAlbumImages[0].isVideo)
                                    if (carouselItem.item.imgFile != null) {
                                        slide.setImage_(carouselItem.item.imgFile.imgTHUMB720BY480URL)
                                    }
                                } else {
                                    // Image choice for other content: the landscape full URL if it
                                    // is non-empty, then imgFile's full URL, else the
                                    // "noImageUrlFound" marker.
                                    if (carouselItem.item.imgLandscapeFile != null
                                        && carouselItem.item.imgLandscapeFile.imgFullURL != null
                                        && !carouselItem.item.imgLandscapeFile.imgFullURL.isEmpty()
                                    ) {
                                        slide.setImage_(carouselItem.item.imgLandscapeFile.imgFullURL)
                                        slide.setCampaignData(carouselItem.item)
                                    } else if (carouselItem.item.imgFile != null && carouselItem.item.imgFile.imgFullURL != null) {
                                        slide.setCampaignData(carouselItem.item)
                                        if (!carouselItem.item.imgFile.imgFullURL.isEmpty()) {
                                            slide.setImage_(carouselItem.item.imgFile.imgFullURL)
                                        } else {
                                            slide.setImage_("noImageUrlFound")
                                        }
                                    } else {
                                        slide.setImage_("noImageUrlFound")
                                        slide.setCampaignData(carouselItem.item)
                                    }
                                }
                                // Same timezone rule as the listing: only events with their own
                                // timezoneIso are converted, and the result is written onto the
                                // slide's campaign data.
                                if (AppUtils.isValidText(AppPreferences.getUserTimezoneIso())
                                    && carouselItem.item.type.equals("event", ignoreCase = true)) {
                                    //If user has not set any preferred timezone for themself then their's no
                                    // need of conversion.
                                    val eventDateFormatter = EventDateFormatter(0)
                                    if (AppUtils.isValidText(carouselItem.item.timezoneIso)) {
                                        slide.campaignData.setStandardizedEvent(
                                            eventDateFormatter.getStandardizedEvent(
                                                carouselItem.item.timezoneIso,
                                                context,
                                                0,
                                                carouselItem.item.timezoneName,
                                                carouselItem.item.timezoneOffset.toLong(),
                                                carouselItem.item.startsAt,
                                                carouselItem.item.endsAt,
                                                carouselItem.item.isAllDay,
                                                carouselItem.item.isMultiDay,
                                                LocaleManager().getLocale(
                                                    AppContext.appContext
                                                ),
                                                AppPreferences.getCurrentUserTimeZone()!!.toLong()
                                            )
                                        )
                                    }
                                }
                                slide.setListOfItem(carouselItem)
                                carouselSlides.add(slide)
                            }
                        } else if (AppUtils.isValidText(carouselItem.itemType) && carouselItem.itemType.equals("campaign", ignoreCase = true)) {
                            // Inactive campaigns are dropped. An oembed supplies the thumbnail and
                            // video flag, and its title is used unless it is not valid text, in
                            // which case the default description is used.
                            if (carouselItem.item != null && carouselItem.item.isActive) {
                                if (carouselItem.item.oembed != null) {
                                    var isV = false
                                    if (AppUtils.isValidText(carouselItem.item.oembed.type) && carouselItem.item.oembed.type.equals("video", ignoreCase = true)) {
                                        isV = true
                                    }
                                    slide.setTitle_(
                                        if (AppUtils.isValidText(carouselItem.item.oembed.title))
                                            carouselItem.item.oembed.title
                                        else
                                            carouselItem.item.defaultDescription
                                    )
                                    slide.setType_(carouselItem.itemType)
                                    slide.setContentType_(carouselItem.itemType)
                                    slide.setContentid_(carouselItem.item.campaignId)
                                    slide.setCampaignData(carouselItem.item)
                                    slide.setVideo_(isV)
                                    slide.setImage_(carouselItem.item.oembed.thumbnailUrl)
                                } else {
                                    slide.setTitle_(carouselItem.item.defaultDescription)
                                    slide.setType_(carouselItem.itemType)
                                    slide.setContentType_(carouselItem.itemType)
                                    slide.setContentid_(carouselItem.item.campaignId)
                                    slide.setCampaignData(carouselItem.item)
                                    slide.setVideo_(false)
                                    slide.setImage_("https://company.example")
                                }
                                slide.setListOfItem(carouselItem)
                                carouselSlides.add(slide)
                            }
                        } else {
                            // Other item types use their thumbnail when it is non-empty, else the
                            // "noImageUrlFound" marker, and also keep their url as the content
                            // URL.
                            if (carouselItem.item.thumbnailUrl == null || carouselItem.item.thumbnailUrl.isEmpty()) {
                                slide.setType_(carouselItem.itemType)
                                slide.setContentType_(carouselItem.item.type)
                                slide.setContentid_(carouselItem.item.id)
                                slide.setContentUrl_(carouselItem.item.url)
                                slide.setTitle_(carouselItem.item.title)
                                slide.setCampaignData(carouselItem.item)
                                slide.setImage_("noImageUrlFound")
                            } else {
                                slide.setType_(carouselItem.itemType)
                                slide.setContentid_(carouselItem.item.id)
                                slide.setContentType_(carouselItem.item.type)
                                slide.setTitle_(carouselItem.item.title)
                                slide.setContentUrl_(carouselItem.item.url)
                                slide.setImage_(carouselItem.item.thumbnailUrl)
                                slide.setCampaignData(carouselItem.item)
                            }
                            slide.setListOfItem(carouselItem)
                            carouselSlides.add(slide)
                        }
                    }
                }
                // On tablets, one slide or a "Standard" layout gives a Standard section, and
                // anything else gives Showcase. Phones always get Mobile. Example: a tablet with 3
                // slides and layout "Showcase" gets Showcase.
                if (carouselSlides.size > 0) {
                    if (AppUtils.isTabletDevice()) {
                        if (carouselSlides.size == 1 || layout.equals("Standard", ignoreCase = true)) {
                            feedItems.add(HomeCarouselSection("Standard", carouselSlides))
                        } else {
                            feedItems.add(HomeCarouselSection("Showcase", carouselSlides))
                        }
                    } else {
                        feedItems.add(HomeCarouselSection("Mobile", carouselSlides))
                    }
                }
            }
        }
        // Handled after the carousel, so the carousel section stays at index 0, ahead of the site
        // detail and content rows.
        if (viewData.listingData != null) {
            handleListingResponse(viewData.listingData!!, context)
        }
    }

    private fun setLoading(loading: Boolean) {
        // Content is hidden when loading or when feedItems has rows, and shown only when not
        // loading with an empty list.
        contentVisibility.value = if (loading || feedItems.size != 0) View.GONE else View.VISIBLE
        isLoading.value = loading
    }

    /**
     * When no latest items are shown, prefers the error text over the title, shows the retry
     * control, and posts feedItems so a carousel-only list still appears. contentVisibility is
     * hidden in every case.
     */
    private fun showError(title: String?, error: String?) {
        if (!hasLatestItems) {
            if (AppUtils.isValidText(error)) {
                errorTitle.value = error
            } else {
                errorTitle.value = title
            }
            refreshing.value = View.VISIBLE
            isLoading.value = true
            if (hasCarousel) {
                errorMessage4.value = title
            }
            latestItems.value = feedItems
        }
        contentVisibility.value = View.GONE
    }

}
