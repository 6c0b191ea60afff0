package errors

import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.sfcore.NetworkActivity as SfNetworkActivity

/**
 * Shows a network error dialog on a screen of either app variant; key is the error key such as
 * "ERROR_INTERNETCONNECTION".
 */
object NetworkErrorHelper {
    @JvmStatic
    fun showZeusError(key: String, activity: NetworkActivity) {
        activity.showNetworkFailError(Throwable(key))
    }

    @JvmStatic
    fun showSfError(key: String, activity: SfNetworkActivity) {
        activity.showNetworkFailError(Throwable(key))
    }
}
