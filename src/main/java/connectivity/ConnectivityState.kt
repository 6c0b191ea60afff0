package connectivity

import app.net.AppPreferences

/**
 * The stored "network available" flag as the screens switch it.
 */
object ConnectivityState {
    @JvmStatic
    fun setEnabled(networkAvailable: Boolean) {
        AppPreferences.setNetworkAvailable(networkAvailable)
    }

    @JvmStatic
    fun storeFlag(networkAvailable: Boolean) = setEnabled(networkAvailable)
}
