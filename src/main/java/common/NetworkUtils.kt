package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import base.AppContext

/**
 * Whether the device currently has a network that reaches the internet.
 */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
