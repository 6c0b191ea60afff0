/*
 * Holds the LiveData fields a screen observes for progress, content visibility and error display,
 * and maps a Throwable to an error title and message. Both mapping methods hide progress, stop
 * loading and, when pageSize is 0, show the content container. They then test the throwable's
 * message for substrings in a fixed order, and the first match wins. showErrorMessage resolves
 * strings from a passed context and also recognises "400". showErrorState uses the app context and
 * reports network failures on nonzero page sizes through networkError.
 */
package app.ui.shimmer

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.imageload.SingleEventLiveData
import app.share.BaseShareHandler
import base.AppContext
import com.simpplr.cb.arcfield.R

open class ErrorViewModel: BaseViewModel {
    val progressVisibility = MutableLiveData<Any?>()
    val contentVisibility = MutableLiveData<Any?>()
    val loading = MutableLiveData<Any?>()
    val errorTitle = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<Any?>()
    val emptyState = MutableLiveData<Any?>()
    val networkError = MutableLiveData<Any?>()
    /**
     * hasError starts as false; every other field starts with no value.
     */
    val hasError = MutableLiveData<Any?>().apply { value = false }
    val errorAction = MutableLiveData<Any?>()
    val errorPresenter = SingleEventLiveData<Any?>()

    constructor(): this(null)
    constructor(shareHandler: BaseShareHandler?): super(shareHandler)

    fun showErrorMessage(
        context: Context, throwable: Throwable, pageSize: Int = 0,
        isShowingEmptyState: Boolean = false) {
        progressVisibility.value = View.GONE
        loading.value = (false)
        // Only a pageSize of 0 shows the content container and sets full error text for network
        // failures; other sizes go to the network-failure handling instead.
        if (pageSize == 0) {
            contentVisibility.value = View.VISIBLE
        }
        // A null message is treated as empty, so it matches nothing and lands in the generic
        // branch.
        if ((throwable.message.orEmpty().contains("400"))) {
            errorTitle.value = context.getString(R.string.connection_failed)
            errorMessage.value = (context.getString(R.string.connection_failed_unable_to_connect))
        } else if (throwable.message.orEmpty().contains("403") || throwable.message.orEmpty().contains("404")) {
            errorTitle.value =
                context.getString(R.string.error_content_detail_not_found)
            // The raw message becomes the error text; for example, a message containing 404 is
            // shown verbatim under the not-found title.
            errorMessage.value = (throwable.message)
        } else if ((throwable.message.orEmpty().contains("ERROR_TIMEOUT")
            ) || (throwable.message.orEmpty().contains("ERROR_INTERNETCONNECTION"))
        ) {
            // For a nonzero pageSize the failure goes to showNetworkFailError, unless an empty
            // state is already shown, in which case no error field changes.
            if (pageSize == 0) {
                errorMessage.value = ("")
                errorTitle.value = (context.getString(R.string.internet_fail_pull_down))
            }else if(!isShowingEmptyState)showNetworkFailError(context,throwable)

        } else if ((throwable.message.orEmpty().contains("ERROR_SERVICE_NOT_AVAILABLE"))) {
            if (pageSize == 0) {
                errorTitle.value = (context.getString(R.string.connection_failed))
                errorMessage.value = (context.getString(R.string.connection_failed_unable_to_connect))

            } else if(!isShowingEmptyState)showNetworkFailError(context,throwable)
        } else {
            // Any unmatched message shows the generic no-items text with no title.
            errorMessage.value =
                (context.getString(R.string.common_no_list_item))
            errorTitle.value = null
        }
    }

    fun showErrorState(
        throwable: Throwable, pageSize: Int = 0,
        isShowingEmptyState: Boolean = false) {
        progressVisibility.value = View.GONE
        loading.value = (false)
        if (pageSize == 0) {
            contentVisibility.value = View.VISIBLE
        }
        // Unlike showErrorMessage, there is no 400 check, so such a message reaches the generic
        // branch unless it matches a later pattern.
        if (throwable.message.orEmpty().contains("403") || throwable.message.orEmpty().contains("404")) {
            errorTitle.value = (AppContext.context.getString(R.string.error_content_detail_not_found))
            errorMessage.value = (throwable.message)
        } else if ((throwable.message.orEmpty().contains("ERROR_TIMEOUT"))
            || (throwable.message.orEmpty().contains("ERROR_INTERNETCONNECTION"))
        ) {
            // Failures on a nonzero page size are posted to networkError, which delivers
            // asynchronously on the main thread, unlike the direct value sets elsewhere.
            if (pageSize == 0) {
                errorMessage.value = ("")
                errorTitle.value = (AppContext.context.getString(R.string.internet_fail_pull_down))
            }else if(!isShowingEmptyState)networkError.postValue(throwable)

        } else if ((throwable.message.orEmpty().contains("ERROR_SERVICE_NOT_AVAILABLE"))) {
            if (pageSize == 0) {
                errorTitle.value = (AppContext.context.getString(R.string.connection_failed))
                errorMessage.value = (AppContext.context.getString(R.string.connection_failed_unable_to_connect))

            } else if(!isShowingEmptyState)networkError.postValue(throwable)
        } else {
            errorMessage.value = (AppContext.context.getString(R.string.common_no_list_item))
            errorTitle.value = null
        }
    }
}
