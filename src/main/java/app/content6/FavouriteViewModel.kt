/*
 * Keeps a paged list of favourite content and the LiveData the screen watches. A page arrives
 * through DispatchLambda case 0 or fetchFavoriteContentList. Each drops the trailing null
 * placeholder, appends the rows, adds a new null when nextPageToken is above 0, and posts the
 * list. addFavourite publishes the new favourite state at once and then sends the update; on
 * failure ErrorHandlerLambda publishes the opposite state. The companion maps content type strings
 * to ContentType and sends toggles to one subject per type.
 */
package app.content6

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import error.ErrorViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import app.content7.ContentType
import model.content.ContentItem
import app.factories.LinkedMapFactory
import app.factories.LogFileLoader
import app.factories.MemoryPressureListener
import app.factories.SessionFileLoader
import app.models.TitledToggle
import app.factory.ViewState
import java.util.ArrayList
import java.util.LinkedHashMap

class FavouriteViewModel(
    val favouriteContentRepository: ViewState,
    scheduler: retrofit2.a_2,
) : ErrorViewModel(favouriteContentRepository) {

    val schedulerProvider: BaseSchedulerProvider = scheduler
    var isLoading = false
    var paging : Boolean = false
    /**
     * -1 means no further page; only values above 0 add a placeholder row.
     */
    var nextPageToken = -1
    /**
     * A null entry is the load-more placeholder and only ever sits at the end of the list.
     */
    val items = ArrayList<ContentItem?>()
    val liveItems = MutableLiveData<ArrayList<ContentItem?>>()
    /** True while a page of the content search runs; set to false once a page has landed. */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * A message containing 403 or 404, such as "HTTP 404", shows the not-found text with the
     * message as its title. Any other message, including the empty-list case, shows the empty-list
     * text with no title.
     */
    public fun showError(context: Context, errorResponse: Throwable) {
        contentVisibility.postValue(View.GONE)
        loading.postValue(false)
        refreshing.postValue(View.VISIBLE)

        if (errorResponse.message.orEmpty().contains("403") || errorResponse.message.orEmpty()
                .contains("404")
        ) {
            errorMessage.postValue(context.getString(R.string.error_content_detail_not_found))
            errorTitle.postValue(errorResponse.message)
        } else {
            errorMessage.postValue(context.getString(R.string.common_no_list_item))
            errorTitle.postValue(null)
        }

    }

    public fun addFavourite(
        myFavourite: Boolean,
        hashMap: LinkedHashMap<String, Any?>,
        itemId: String,
        contentType: String,
    ) {
        // Published before the request so listeners update at once; ErrorHandlerLambda case 0
        // publishes the opposite if the request fails.
        publishFavouriteUpdate(toContentType(contentType), itemId, myFavourite)

        // A successful response needs no further handling, because the new state has already been
        // published.
        addToDisposable(
            favouriteContentRepository.updateFavourite(hashMap)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                    { },
                    ErrorHandlerLambda(this, myFavourite, itemId, contentType, 0)
                )
        )
    }

    /** The global search service the content search runs on. */
    private val searchRepository by lazy { app.content.flow.BaseRepository() }

    /**
     * Runs one page of the content search ([requestJson]: term, section, siteId, nextPageToken and
     * size) and lands it like the first page handed to the screen: [refresh] starts the list over,
     * a trailing null row marks that another page can be loaded, and an empty list shows the
     * generic empty state. Called off the main thread, so every result is posted.
     */
    suspend fun fetchFavoriteContentList(requestJson: String, refresh: Boolean) {
        try {
            val result = searchRepository.restService.getGlobalSearchResultsContent(requestJson).body()?.result
            if (refresh) {
                items.clear()
            }
            // Removes the previous page's placeholder; after a refresh the list is empty and this
            // check is skipped.
            if (items.isNotEmpty() && items[items.size - 1] == null) {
                items.removeAt(items.size - 1)
            }
            // A missing result gives -1, so no placeholder is added and paging stops.
            nextPageToken = result?.getNextPageTokenInInt() ?: -1
            // Rows whose item is null are skipped, so the only null in items is the placeholder.
            result?.listOfItems?.forEach { row -> row.item?.let { items.add(it) } }
            if (nextPageToken > 0) {
                items.add(null)
            }
            refreshing.postValue(View.GONE)
            loading.postValue(false)
            if (items.isEmpty()) {
                showError(base.AppContext.context, Throwable("Genric"))
            }
            loadingState.postValue(false)
            liveItems.postValue(items)
        } catch (e: Exception) {
            loading.postValue(false)
            loadingState.postValue(false)
            errorEvent.postValue(e)
        }
    }

    companion object {
        @JvmStatic
        fun toContentType(value: String?): ContentType {
            // The first match wins, so a value containing both "Page" and "Event" maps to PAGE.
            // Null or unmatched values fall back to EVENT; for example "BlogPost" gives BLOG and
            // null gives EVENT.
            return when {
                value?.contains("Page") == true -> {
                    ContentType.PAGE
                }
                value?.contains("Album") == true -> {
                    ContentType.ALBUM
                }
                value?.contains("Event") == true -> {
                    ContentType.EVENT
                }
                value?.contains("blog_post") == true || value?.contains("BlogPost") == true -> {
                    ContentType.BLOG
                }
                else -> {
                    ContentType.EVENT
                }
            }
        }

        @JvmStatic
        fun publishFavouriteUpdate(contentType: ContentType, contentId: String, addToFav: Boolean) {
            val toggle = TitledToggle().also {
                it.title = contentId
                it.isSelected = addToFav
            }
            // Each type has its own subject; any other ContentType publishes nothing.
            when (contentType) {
                ContentType.EVENT -> {
                    (MemoryPressureListener.getInstance().subject).onNext(toggle)
                }
                ContentType.BLOG -> {
                    (LogFileLoader.getInstance().subject).onNext(toggle)
                }
                ContentType.PAGE -> {
                    (SessionFileLoader.getInstance().subject).onNext(toggle)
                }
                ContentType.ALBUM -> {
                    LinkedMapFactory.getInstance().subject.onNext(toggle)
                }
                else -> {
                    //do nothing
                }
            }
        }

    }

}
