/*
 * Holds the LiveData that an error screen observes and fills it from a Throwable's message.
 * reportError and showError both hide content and stop loading, then classify the message by
 * substring as 403/404, timeout or no connection, service unavailable, or anything else. With
 * connectingPeripheralIndex 0 the error is shown inline through errorTitle and errorMessage;
 * otherwise network failures are passed on elsewhere unless isSplash is set. Only reportError
 * publishes exceptionEvent, and it resolves strings through AppContext rather than a passed
 * context.
 */
package error

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import base.AppContext
import app.base.ApiTask
import com.simpplr.cb.arcfield.R
import app.imageload.SingleEventLiveData
import app.feed.viewmodel.BaseViewModel

open class ErrorViewModel : BaseViewModel {
    @JvmField val contentVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val refreshing: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val errorTitle: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val pendingAction: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    @JvmField val errorEvent: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    /**
     * Starts as false, so observers get a defined value before anything is set.
     */
    @JvmField val onlineMode = MutableLiveData<Boolean>().apply { setValue(false) }
    @JvmField val exceptionEvent: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    @JvmField val reporter = SingleEventLiveData<Any?>()
    /** The screen's request task; BaseViewModel's repository slot is for share handlers. */
    var apiTask: ApiTask? = null

    constructor() : this(null)
    constructor(apiTasks: ApiTask?) : super() {
        apiTask = apiTasks
    }


    /**
     * Uses setValue, so it must run on the main thread; errorEvent and exceptionEvent use
     * postValue and are delivered later.
     */
    fun reportError(e: Throwable, connectingPeripheralIndex: Int = 0, isSplash: Boolean = false, ) {
        contentVisibility.setValue(View.GONE)
        loading.setValue(false)
        // Replaced by a generic Throwable when a network failure goes to errorEvent, so
        // exceptionEvent observers then see that instead of e.
        var exceptionToPublish = e
        if(connectingPeripheralIndex == 0){
            refreshing.setValue(View.VISIBLE)
        }
        // Branches are checked in order, so a message containing both "404" and "ERROR_TIMEOUT"
        // takes the not-found path, and a null message falls to the final else. For example, "HTTP
        // 404" sets the not-found title and shows the raw message.
        if (e.message?.contains("403") == true || e.message?.contains("404") == true) {
            errorTitle.setValue(AppContext.context.getString( R.string.error_content_detail_not_found))
            errorMessage.setValue(e.message)
        } else if (e.message?.contains("ERROR_TIMEOUT") == true || e.message?.contains("ERROR_INTERNETCONNECTION") == true) {
            // With a non-zero index, errorTitle and errorMessage keep whatever values they held
            // before.
            if (connectingPeripheralIndex == 0) {
                errorMessage.setValue("")
                errorTitle.setValue(AppContext.context.getString( R.string.internet_fail_pull_down))
            } else {
                if(!isSplash) errorEvent.postValue(e)
                exceptionToPublish = Throwable("Genric")
            }

        } else if (e.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            if (connectingPeripheralIndex == 0) {
                errorTitle.setValue(AppContext.context.getString( R.string.connection_failed))
                errorMessage.setValue(AppContext.context.getString( R.string.connection_failed_unable_to_connect))
            } else {
                if(!isSplash) errorEvent.postValue(e)
                exceptionToPublish = Throwable("Genric")
            }
        } else {
            // The title is cleared so that only the generic message shows.
            errorMessage.setValue(AppContext.context.getString( R.string.common_no_list_item))
            errorTitle.setValue(null)
        }
        exceptionEvent.postValue(exceptionToPublish)
    }

    /**
     * Uses the same classification as reportError, but a network failure with a non-zero index
     * goes to showNetworkFailError, and no exceptionEvent is posted.
     */
    fun showError(context: Context, e: Throwable, connectingPeripheralIndex: Int = 0, isSplash: Boolean = false) {
        contentVisibility.setValue(View.GONE)
        loading.setValue(false)
        if(connectingPeripheralIndex == 0){
            refreshing.setValue(View.VISIBLE)
        }
        if (e.message?.contains("403") == true || e.message?.contains("404") == true) {
            errorTitle.setValue(context.getString( R.string.error_content_detail_not_found))
            errorMessage.setValue(e.message)
        } else if (e.message?.contains("ERROR_TIMEOUT") == true || e.message?.contains("ERROR_INTERNETCONNECTION") == true) {
            if (connectingPeripheralIndex == 0) {
                errorMessage.setValue("")
                errorTitle.setValue(context.getString( R.string.internet_fail_pull_down))
            } else {
                // On the splash screen, a network failure with a non-zero index is ignored here.
                if(!isSplash) {
                    showNetworkFailError(context, e)
                }
            }

        } else if (e.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            if (connectingPeripheralIndex == 0) {
                errorTitle.setValue(context.getString( R.string.connection_failed))
                errorMessage.setValue(context.getString( R.string.connection_failed_unable_to_connect))
            } else {
                if(!isSplash) {
                    showNetworkFailError(context, e)
                }
            }
        } else {
            errorMessage.setValue(context.getString( R.string.common_no_list_item))
            errorTitle.setValue(null)
        }
    }
}
