package connection

import app.net.AppPreferences

/**
 * The stored "network available" flag, switched off while a screen works offline.
 */
object ConnectionState {
    @JvmStatic
    fun setEnabled(networkAvailable: Boolean) {
        AppPreferences.setNetworkAvailable(networkAvailable)
    }
}
