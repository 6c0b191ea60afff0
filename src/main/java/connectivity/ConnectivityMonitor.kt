package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import network.NetworkCallbackAdapter

/**
 * Live flag of internet reachability: true while at least one internet-capable network is known.
 * The network callback is registered while the flag is observed.
 */
class ConnectivityMonitor(context: Context) : MutableLiveData<Boolean>() {

    lateinit var networkCallback: NetworkCallbackAdapter

    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val networks = HashSet<Network>()

    override fun onActive() {
        networkCallback = NetworkCallbackAdapter(1, this)
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback
        )
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }
}
