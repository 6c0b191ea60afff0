package app.awareness

import android.content.Context
import android.view.View
import app.core.state.AppPreferences
import com.google.gson.Gson
import io.reactivex.Observable
import util.AppUtils
import app.feed.viewmodel.BaseViewModel
import app.network.model.ApiResponse
import app.network.model.ListItem
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider

/**
 * items publishes listOfItems, which keeps items from all pages loaded so far.
 */
class PageListViewModel(val pageRepository: NorneToRepository, scheduler: retrofit2.a_2) :
    BaseViewModel(pageRepository) {

    val schedulerProvider: BaseSchedulerProvider = scheduler

    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var nextPageToken: Int = 0

    val items = androidx.lifecycle.MutableLiveData<ArrayList<ListItem>>()
    val loadingState = androidx.lifecycle.MutableLiveData<Any?>()
    val error = androidx.lifecycle.MutableLiveData<Any?>()

    val listOfItems = ArrayList<ListItem>()

    /** No further page: the last response carried no positive next page token. */
    val isLastPage: Boolean
        get() = nextPageToken == -1

    /** At least one page of rows has been shown. */
    val isDataLoaded: Boolean
        get() = listOfItems.isNotEmpty()

    /**
     * Loads a page of the event's attendees ([isAttending]) or organizers. [reset] starts over from
     * the first page; otherwise the next page token of the last response is sent. A request made
     * while another runs, or after the last page, is ignored. The body goes to
     * [ContentBodyHandler]; a failure is published on [error].
     */
    fun loadData(
        context: Context,
        isAttending: Boolean,
        contentId: String,
        loadMore: Boolean,
        reset: Boolean,
        siteId: String
    ) {
        if (isLoading || (loadMore && !reset && isLastPage)) return
        if (reset) {
            nextPageToken = 0
            listOfItems.clear()
        }
        isLoading = true
        loadingState.postValue(View.VISIBLE)
        val body = java.util.WeakHashMap<String, Any?>()
        body["size"] = AppPreferences.getListingCount()
        if (nextPageToken > 0) body["nextPageToken"] = nextPageToken
        val request: Observable<Any> = if (isAttending) {
            pageRepository.apiService.getAttendingList(contentId, body)
        } else {
            body["contentId"] = contentId
            pageRepository.apiService.getEventOrganisorData(mapOf("siteId" to siteId), AppUtils.mapToJsonString(body))
        }
        val disposable = request
            .map { Gson().fromJson(Gson().toJsonTree(it), ApiResponse::class.java) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ ContentBodyHandler(this, context, 0).invoke(it) }) { throwable ->
                isLoading = false
                loadingState.postValue(View.GONE)
                error.postValue(throwable)
            }
        addToDisposable(disposable)
    }

    companion object {
        fun handlePageResponse(
            viewModel: PageListViewModel,
            body: ApiResponse,
            context: Context
        ) {
            val message = body.message
            // Error code taken from the message when it carries a 404 or 403 text.
            val code = if (message != null &&
                (message.contains(context.getString(R.string.error_404)) ||
                 message.contains(context.getString(R.string.error_403)))) {
                // Needs a message made only of digits; a 404 or 403 text with other words gives 0.
                message.trim().toIntOrNull() ?: 0
            } else {
                0
            }

            if (!body.status.equals("error", ignoreCase = true)) {
                body.result?.let { result ->
                    body.result?.let { r ->
                        if (r.nextPageToken > 0) {
                            viewModel.nextPageToken = r.nextPageToken
                        } else {
                            viewModel.nextPageToken = -1
                        }
                    } ?: run { viewModel.nextPageToken = -1 }

                    // Appended, not replaced, so pages build on earlier pages.
                    viewModel.listOfItems.addAll(result.listOfItems)
                    viewModel.items.postValue(viewModel.listOfItems)
                } ?: run {
                    // These strings are looked up but not shown or stored; an empty result, 404
                    // and 403 change no state.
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
    }
}
