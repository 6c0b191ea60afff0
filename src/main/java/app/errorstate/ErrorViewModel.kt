/*
 * Holds the LiveData an error screen observes and maps a failure into it. handleError sorts the
 * throwable by text found in its message. For timeout, connection and service errors, the title
 * and message change only when errorCount is 0; higher counts go to retryEvent instead. Every call
 * ends by posting a throwable to errorEvent.
 */
package app.errorstate

import android.view.View
import androidx.lifecycle.MutableLiveData
import base.AppContext
import com.simpplr.cb.arcfield.R

open class ErrorViewModel(type: Int) : BaseViewModel(0) {

    @JvmField
    val loading = MutableLiveData<Int?>()

    @JvmField
    val errorCode = MutableLiveData<Int?>()

    @JvmField
    val content = MutableLiveData<Any?>()

    @JvmField
    val errorTitle = MutableLiveData<String?>()

    @JvmField
    val errorMessage = MutableLiveData<String?>()

    @JvmField
    val refreshing = MutableLiveData<Boolean?>()

    @JvmField
    val isNetworkError = MutableLiveData<Boolean?>().apply {
        setValue(false)
    }

    @JvmField
    val retryEvent = MutableLiveData<Throwable?>()

    @JvmField
    val errorEvent = MutableLiveData<Throwable?>()

    constructor() : this(0)

    /**
     * Uses setValue, so it must run on the main thread. errorCount 0 marks a first failure, and
     * isHideError only suppresses retryEvent.
     */
    fun handleError(error: Throwable, errorCount: Int, isHideError: Boolean) {
        loading.setValue(View.GONE)
        refreshing.setValue(false)
        var errorTextOut = Throwable("Genric")
        // Retried network failures are reported with the generic throwable instead of the original one
        var postedError = error

        if (errorCount == 0) {
            errorCode.setValue(0)
            errorTextOut = error
        }

        val errorStr = error.message ?: ""

        // 403 and 404 are tested first, so a message holding both "404" and "ERROR_TIMEOUT" counts
        // as not found; a null message matches nothing and falls to the last branch.
        if (errorStr.contains("403") || errorStr.contains("404")) {
            errorMessage.setValue(
                AppContext.context
                    .getString(R.string.error_content_detail_not_found)
            )
            errorTitle.setValue(error.message)

        } else if (errorStr.contains("ERROR_TIMEOUT") ||
            errorStr.contains("ERROR_INTERNETCONNECTION")
        ) {

            if (errorCount == 0) {
                errorTitle.setValue("")
                errorMessage.setValue(
                    AppContext.context
                        .getString(R.string.internet_fail_pull_down)
                )
            } else {
                // Example: "ERROR_TIMEOUT" with errorCount 2 and isHideError false posts the
                // original error to retryEvent and the generic throwable to errorEvent, leaving
                // title and message as they were.
                if (!isHideError) {
                    retryEvent.postValue(error)
                }
                postedError = errorTextOut
            }

        } else if (errorStr.contains("ERROR_SERVICE_NOT_AVAILABLE")) {

            if (errorCount == 0) {
                errorMessage.setValue(
                    AppContext.context
                        .getString(R.string.connection_failed)
                )
                errorTitle.setValue(
                    AppContext.context
                        .getString(R.string.connection_failed_unable_to_connect)
                )
            } else {
                if (!isHideError) {
                    retryEvent.postValue(error)
                }
                postedError = errorTextOut
            }

        } else {
            errorTitle.setValue(
                AppContext.context
                    .getString(R.string.common_no_list_item)
            )
            errorMessage.setValue(null)
        }

        errorEvent.postValue(postedError)
    }
}
