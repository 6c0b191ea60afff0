/*
 * Holds a paged list of favourite items with its UI state, and sends favourite toggles to the
 * repository. Each loaded page goes through onFavouritesLoaded. It appends the page's items, moves
 * nextPageToken forward as a record offset, and while more records remain it appends a null
 * placeholder before posting the list to itemsLiveData. updateFavouriteStatus logs the change and
 * publishes a SelectionState to a subject chosen by content type. It then sends the request on the
 * io scheduler.
 */
package app.favourites

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import app.ui.shimmer.ErrorViewModel
import app.api.QueryParams
import app.handlers.ContentMapper
import app.handlers.EventMapper
import app.handlers.DatabaseKeyHook
import app.handlers.EncoderRegistry
import app.feed.model2.SelectionState
import app.analytics4.AnalyticsLogger
import app.home.sites.SiteRepository as FavouriteContentRepository
import apiresponse.ApiResponse
import app.content7.ContentType as FavouriteType
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider as SchedulerProvider
import io.reactivex.subjects.PublishSubject

/** View model for the favourites list: handles loaded pages, errors and favourite status changes. */
class FavouriteListViewModel(
    val favouriteContentRepository: FavouriteContentRepository,
    scheduler: SchedulerProvider,
) : ErrorViewModel(favouriteContentRepository) {

    var isLoading: Boolean = false
    @set:JvmName("setIsPendingRefresh")
    var isPendingRefresh: Boolean = false
    var pendingRefresh: Boolean
        get() = isPendingRefresh
        set(value) {
            isPendingRefresh = value
        }
    /**
     * Offset of the next page: 0 before the first load, and -1 once the offset has reached
     * totalrecords.
     */
    var nextPageToken: Int = 0
    val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * ListingCallback also edits this list in place, and a null last entry stands for the loading
     * row.
     */
    val items: ArrayList<Any?> = arrayListOf()
    val itemsLiveData: MutableLiveData<ArrayList<Any?>> = MutableLiveData()

    fun onFavouritesLoaded(context: Context, favoriteListing: ApiResponse, refresh: Boolean) {
        progressVisibility.postValue(View.GONE)
        if (refresh) items.clear()
        favoriteListing.result?.let { result ->
            val start = nextPageToken
            // The offset grows by the page size: with totalrecords 45 and pages of 20, 20 and 5
            // items, it goes 0 to 20, 20 to 40, and 40 to 45. A later call starting at 45 sets -1.
            nextPageToken = if (start >= result.totalrecords) -1
            else favoriteListing.result.listOfItems.size + start
        }
        favoriteListing.result?.listOfItems?.let { listOfItemsList ->
            contentVisibility.postValue(View.GONE)
            isLoading = false
            listOfItemsList.forEach { items.add(it.item) }
            if (nextPageToken > 0) {
                val totalRecords = favoriteListing.result?.totalrecords
                // The placeholder is added only while fewer items are held than totalrecords, so
                // the final page gets no loading row even though the token is still positive.
                if (totalRecords!! > items.size) {
                    items.add(null)
                }
            }
        }
        // An empty list after the merge is reported through the generic branch of showError.
        if (items.size == 0) showError(context, Throwable("Genric"))
        loading.postValue(false)
        itemsLiveData.postValue(items)
    }

    fun showError(context: Context, t: Throwable) {
        progressVisibility.postValue(View.GONE)
        loading.postValue(false)
        contentVisibility.postValue(View.VISIBLE)
        // The error is classified by searching its message text. 400 gives the connection-failed
        // texts, and 403 or 404 gives the not-found text with the raw message as title. Anything
        // else gives the empty-list text with no title.
        if (t.message?.contains("400") == true) {
            errorMessage.postValue(context.getString(R.string.connection_failed))
            errorTitle.postValue(context.getString(R.string.connection_failed_unable_to_connect))
        } else if (t.message?.contains("403") == true || t.message?.contains("404") == true) {
            errorMessage.postValue(context.getString(R.string.error_content_detail_not_found))
            errorTitle.postValue(t.message)
        } else {
            errorMessage.postValue(context.getString(R.string.common_no_list_item))
            errorTitle.postValue(null)
        }
    }

    fun updateFavouriteStatus(
        isFavourite: Boolean,
        hashMap: Map<String, String>,
        itemId: String,
        contentType: String,
    ) {
        // Analytics and the per-type subject are updated before the network call, without waiting
        // for its outcome.
        trackFavouriteChange(isFavourite, itemId, toFavouriteType(contentType))
        val body = QueryParams().apply {
            setId(itemId)
            // hashMap must contain an "action" key, because a missing key yields null and the cast
            // to String throws.
            setAction(hashMap["action"] as String)
            setType("page")
        }
        // The subscription is registered through addToDisposable. The request runs on the io
        // scheduler and its result is observed on the ui scheduler, where success is ignored and a
        // failure goes to showFavouriteError.
        addToDisposable(
            favouriteContentRepository.addToFavorite(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { },
                    { throwable -> showFavouriteError(isFavourite, throwable, itemId, contentType) },
                )
        )
    }

    private fun showFavouriteError(isFavourite: Boolean, throwable: Throwable, id: String, contentType: String) {
    }

    companion object {
        @JvmStatic
        fun toFavouriteType(contentType: String): FavouriteType = when {
            contentType.contains("Page") -> FavouriteType.PAGE
            contentType.contains("Album") -> FavouriteType.ALBUM
            contentType.contains("Event") -> FavouriteType.EVENT
            contentType.contains("blog_post") || contentType.contains("BlogPost") -> FavouriteType.BLOG
            else -> FavouriteType.EVENT
        }

        @JvmStatic
        fun trackFavouriteChange(isFavourite: Boolean, contentId: String, eventType: FavouriteType) {
            AnalyticsLogger.logContentFavorite(eventType.getContentType(), contentId, isFavourite)
            val state = SelectionState()
            state.id = contentId
            state.selected = isFavourite
            // Each content type publishes to its own singleton subject, so only observers of that
            // type receive the new selection state.
            when (eventType) {
                FavouriteType.EVENT -> (DatabaseKeyHook.getInstance().source as PublishSubject<Any>).onNext(state)
                FavouriteType.BLOG -> (EncoderRegistry.getInstance().encoders as PublishSubject<Any>).onNext(state)
                FavouriteType.ALBUM -> (EventMapper.getInstance().source as PublishSubject<Any>).onNext(state)
                FavouriteType.PAGE -> (ContentMapper.getInstance().source as PublishSubject<Any>).onNext(state)
                else -> {}
            }
        }
    }
}
