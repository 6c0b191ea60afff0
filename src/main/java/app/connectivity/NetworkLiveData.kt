package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import network.NetworkCallbackAdapter

/**
 * Emits whether any network with internet capability is currently known.
 */
class NetworkLiveData(context: Context) : MutableLiveData<Boolean>() {

    lateinit var networkCallback: NetworkCallbackAdapter

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A HashSet, so a network reported available twice is counted once.
     */
    val networks = HashSet<Network>()

    // watch networks that offer internet access
    override fun onActive() {
        // The callback is created fresh on each onActive() and kept so onInactive() can unregister the same
        // instance.
        networkCallback = NetworkCallbackAdapter(1,this)
        connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(), networkCallback)
    }

    /**
     * Must pass the instance registered in onActive(); if onActive() never ran, the lateinit field throws here.
     */
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


}
