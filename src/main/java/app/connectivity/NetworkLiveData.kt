package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.d0_2
import network.NetworkCallbackAdapter

/**
 * Emits whether any network with internet capability is currently known.
 */
class NetworkLiveData(context: Context) : d0_2<Boolean>() {

    lateinit var networkCallback: NetworkCallbackAdapter

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A HashSet, so a network reported available twice is counted once.
     */
    val networks = HashSet<Network>()

    // watch networks that offer internet access
    override fun h() {
        // The callback is created fresh on each h() and kept so i() can unregister the same
        // instance.
        networkCallback = NetworkCallbackAdapter(1,this)
        connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(), networkCallback)
    }

    /**
     * Must pass the instance registered in h(); if h() never ran, the lateinit field throws here.
     */
    override fun i() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


}
