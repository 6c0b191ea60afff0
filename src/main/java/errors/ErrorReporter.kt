package errors

import com.oblalin.aurora.zeus.NetworkActivity

/**
 * Shows a network error dialog on a variant-2 screen; key is the error key such as
 * "ERROR_INTERNETCONNECTION".
 */
object ErrorReporter {
    @JvmStatic
    fun showZeusNetworkError(key: String, activity: NetworkActivity) {
        activity.showNetworkFailError(Throwable(key))
    }
}
