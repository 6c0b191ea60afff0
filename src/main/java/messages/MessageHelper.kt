package messages

import com.oblalin.aurora.zeus.NetworkActivity

/** Tells the user about a failed request. */
object MessageHelper {
    /** Shows the error dialog for [errorKey] (such as "ERROR_INTERNETCONNECTION") on [activity]. */
    @JvmStatic
    fun showMessage(errorKey: String, activity: NetworkActivity) =
        activity.showNetworkFailError(Throwable(errorKey))
}
