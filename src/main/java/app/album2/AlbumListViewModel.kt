/*
 * Keeps a paged list of albums and publishes it through LiveData. AlbumResponseHandler clears
 * isRefreshing and posts to loadingLiveData, then hands each response to applyPageResponse, which
 * merges the page into items. AlbumErrorHandler posts failures to errorLiveData. Between pages,
 * nextPageToken and a trailing null in items both record that another page exists.
 */
package app.album2

import android.content.Context
import app.cache.AlbumListItem
import app.cache.ApiResponse
import app.common.CommonUtils
import app.feed.viewmodel.BaseViewModel
import app.messaging.MessagingComponentFactory
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider

/**
 * Пагинируемый список альбомов. Хранит `items` как ArrayList<AlbumListItem?>;
 * если есть следующая страница, в конец добавляется null-sentinel для progress loader.
 */
class AlbumListViewModel(
    pageRepository: CollectorHolder,
    scheduler: MessagingComponentFactory
) : BaseViewModel(pageRepository) {

    val pageRepository: CollectorHolder = pageRepository
    val scheduler: BaseSchedulerProvider = scheduler

    val errorLiveData = androidx.lifecycle.MutableLiveData<Throwable?>()
    val items = ArrayList<AlbumListItem?>()
    val listLiveData = androidx.lifecycle.MutableLiveData<ArrayList<AlbumListItem?>>()
    val loadingLiveData = androidx.lifecycle.MutableLiveData<Int>()
    var isRefreshing = false
    /**
     * Zero means there is no further page. Any positive value makes a null entry follow the page's
     * items.
     */
    var nextPageToken = 0

    /**
     * code becomes nonzero only if the message contains the 404 or 403 string, and is then
     * set to that status.
     */
    private fun handleResponse(response: ApiResponse, context: Context, isOwnAlbum: Boolean) {
        var code = 0
        response.message?.let {
            if (it.contains(context.getString(R.string.error_404))) {
                code = 404
            } else if (it.contains(context.getString(R.string.error_403))) {
                code = 403
            }
        }
        if (!response.status.equals("error", ignoreCase = true)) {
            val result = response.result
            if (result != null) {
                // This is true only after a page that reported a further page, so that page's
                // trailing null is handled before new items are added.
                if (nextPageToken > 0 && CommonUtils.elementAtOffset(this.items, -1) == null) {
                    androidx.fragment.app.r_2.z(this.items, -1)
                }
                // For own albums, each response replaces the whole list. Other albums append to
                // what is already there.
                if (isOwnAlbum) {
                    this.items.clear()
                }
                // A missing token is read as 0, which ends paging.
                nextPageToken = response.result?.nextPageToken ?: 0
                response.result?.listOfItems?.let {
                    this.items.addAll(it)
                    // For example, an empty list given items a and b with token 3 becomes a, b,
                    // null.
                    if (nextPageToken > 0) this.items.add(null)
                }
                // The same ArrayList is posted every time, so observers hold the list that later
                // pages change.
                listLiveData.postValue(this.items)
            } else {
                // Текст ошибки запрашивается, но не используется
                context.getString(R.string.common_no_list_item)
            }
        } else if (code == 404) {
            context.getString(R.string.error_404)
            context.getString(R.string.error_content_detail_not_found)
        } else if (code == 403) {
            context.getString(R.string.error_403)
            context.getString(R.string.error_content_detail_not_found)
        } else {
            context.getString(R.string.common_no_list_item)
        }
    }

    companion object {
        /**
         * Gives the response handler access to the private handleResponse.
         */
        fun applyPageResponse(viewModel: AlbumListViewModel, response: ApiResponse, context: Context, isOwnAlbum: Boolean) {
            viewModel.handleResponse(response, context, isOwnAlbum)
        }
    }
}
