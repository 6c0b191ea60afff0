package errorhandler

import android.content.Context
import com.oblalin.aurora.commons.base.BaseCommonFragment
import crash.CrashReporter

/**
 * Handles a failed home-section request: the failure is recorded, and on a screen that can show
 * the network error dialog, that dialog is shown for the error's key (timeout, no connection, ...).
 */
class ErrorHandler private constructor() {

    fun handleError(context: Context, error: Throwable) {
        CrashReporter.logException(error)
        val key = BaseCommonFragment.toNetworkError(error)
        when (context) {
            is com.oblalin.aurora.zeus.NetworkActivity -> context.showNetworkFailError(key)
            is com.oblalin.aurora.sfcore.NetworkActivity -> context.showNetworkFailError(key)
        }
    }

    companion object {
        private val instance = ErrorHandler()

        @JvmStatic
        fun getInstance(): ErrorHandler = instance
    }
}
