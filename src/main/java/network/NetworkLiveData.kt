/*
 * Publishes true while at least one internet-capable network is known and false once none are. The
 * first active observer registers a callback, and the adapter then changes networks and calls
 * updateAvailability on Main. The last observer leaving unregisters the callback. The value stays
 * null until the first callback runs.
 */
package network

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.HashSet

/**
 * A kind of 0 gives the adapter kind 0; any other value gives it kind 2.
 */
class NetworkLiveData(context: Context, val kind : Int = 0) : LiveData<Boolean>() {
  /**
   * Only set in onActive, so onInactive before onActive throws UninitializedPropertyAccessException.
   */
  lateinit  var networkCallback : NetworkCallbackAdapter
    val connectivityManager = context.getSystemService(
        CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * This set is shared with the adapter, which adds and removes entries only on Main.
     */
    val networks = HashSet<Network>()

    // Starts watching networks with internet capability
    override fun onActive() = when (kind) {
        0 -> {
            networkCallback = NetworkCallbackAdapter(0, this)
            val builder = NetworkRequest.Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
             // Each activation creates a new callback, because onInactive unregistered the
             // previous one.
             connectivityManager.registerNetworkCallback( builder.build() , networkCallback)
        }
        else -> {
            networkCallback = NetworkCallbackAdapter(2, this)
            val builder = NetworkRequest.Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
             connectivityManager.registerNetworkCallback( builder.build() , networkCallback)
        }
    }

    // Stops watching networks
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun updateAvailability() {
        // An empty set gives false.
        value = networks.size > 0
    }
}
