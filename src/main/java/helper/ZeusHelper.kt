package helper

import com.oblalin.aurora.zeus.NetworkActivity

/** Variant-2 screen helpers. */
object ZeusHelper {
    @JvmStatic
    fun concatInt(prefix: String, value: Int): String = prefix + value

    /** Shows the error dialog for [errorKey] (such as "ERROR_INTERNETCONNECTION") on [activity]. */
    @JvmStatic
    fun showZeusNetworkError(errorKey: String, activity: NetworkActivity) =
        activity.showNetworkFailError(Throwable(errorKey))
}
