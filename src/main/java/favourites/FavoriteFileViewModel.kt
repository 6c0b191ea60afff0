/*
 * Keeps the favourite-files list, its paging position and its error display for a screen, and
 * sends favourite or unfavourite requests for single files. Result and error consumers edit
 * fileList and pageOffset directly, reset isFetching and then post fileList through
 * fileListLiveData. Failures come back through onLoadFailed or showLoadError, which post progress,
 * content and error values. setFavourite publishes the new selection before its request runs.
 */
package favourites

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import app.feed.model2.SelectionState
import app.handlers.PdfDocumentSource
import lambdas.ViewModelCallback
import app.files.network.FileRequestOnSubscribe
import app.album2.CollectorHolder
import app.api.QueryParams
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider as SchedulerProvider
import app.ui.shimmer.ErrorViewModel

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FavoriteFileViewModel(
    favouriteFileRepository: CollectorHolder,
    scheduler: SchedulerProvider
) : ErrorViewModel(favouriteFileRepository) {

    /**
     * Reset to false by the result and error consumers whenever a list request finishes,
     * successfully or not.
     */
    @JvmField
    var isFetching = false

    /**
     * Offset for the next page: a value above zero means more files remain and the list ends with
     * a null loading row, while 0 or -1 marks the last page.
     */
    @JvmField
    var pageOffset = 0

    @JvmField
    val favouriteRepository: CollectorHolder = favouriteFileRepository

    @JvmField
    val schedulerProvider: BaseSchedulerProvider = scheduler

    /**
     * Edited in place and posted as the same instance each time, so observers receive this one
     * list on every update.
     */
    val fileList: ArrayList<Any?>
    val fileListLiveData: MutableLiveData<ArrayList<Any?>>

    init {
        fileList = ArrayList()
        fileListLiveData = MutableLiveData<ArrayList<Any?>>()
    }

    /**
     * A failed load: when a further page failed while files are listed, only the error event is
     * posted and the list stays; otherwise the error state replaces the list.
     */
    fun onLoadFailed(context: Context?, throwable: Throwable, loadedCount: Int, isNextPage: Boolean) {
        // For example, a next-page failure with 12 items listed keeps them on screen and posts
        // only to networkError.
        if (isNextPage && loadedCount > 0) {
            networkError.postValue(throwable)
        } else {
            showLoadError(context, throwable)
        }
    }

    /**
     * Context must be non-null, as every branch dereferences it; a null message falls to the
     * generic no-items text.
     */
    fun showLoadError(context: Context?, throwable: Throwable) {
        progressVisibility.postValue(View.GONE)
        loading.postValue(false)
        contentVisibility.postValue(View.VISIBLE)
        val isDataProcessingError =
            throwable.message != null && throwable.message!!.contains("400")
        // Tested in order, so a message containing both "400" and "404" gets the connection-failed
        // text, while one such as "HTTP 404" gets the not-found text with the raw message as
        // title.
        if (isDataProcessingError) {
            errorMessage.postValue(context!!.getString(R.string.connection_failed))
            errorTitle.postValue(context.getString(R.string.connection_failed_unable_to_connect))
        } else if ((throwable.message != null && throwable.message!!.contains("403"))
            || (throwable.message != null && throwable.message!!.contains("404"))
        ) {
            errorMessage.postValue(context!!.getString(R.string.error_content_detail_not_found))
            errorTitle.postValue(throwable.message)

        } else {
            errorMessage.postValue(context!!.getString(R.string.common_no_list_item))
            errorTitle.postValue(null)
        }
    }

    /**
     * Update favourite for files.
     *
     * @param itemId       the file id
     * @param isFavourite boolean is favourite or not
     */
    fun setFavourite(itemId: String, isFavourite: Boolean, hashMap: Map<*, *>) {
        // Published before the request, so listeners update at once; a failed request goes to the
        // ViewModelCallback with the same id and flag.
        val selectionState = SelectionState()
        selectionState.id = itemId
        selectionState.selected = isFavourite
        @Suppress("UNCHECKED_CAST")
        (PdfDocumentSource.getInstance().source as PublishSubject<Any?>).onNext(selectionState)
        val map = QueryParams()
        map.setId(itemId)
        if (isFavourite) {
            map.setAction("favorite")
        } else {
            map.setAction("unfavorite")
        }
        // The request runs on the io scheduler and delivers on the ui scheduler; the disposable is
        // handed to addToDisposable.
        val favouriteDisposable = Observable.create(
            FileRequestOnSubscribe(
                favouriteRepository,
                map,
                1
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                // The selection was already published above, so success needs no further step.
                ActionConsumer<Any?>(1) { _ -> },
                ActionConsumer<Throwable>(2, ViewModelCallback(6, this, itemId, isFavourite))
            )
        addToDisposable(favouriteDisposable)
    }

}
