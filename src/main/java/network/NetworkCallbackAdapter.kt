/*
 * Keeps an owner's set of internet-capable networks in step with ConnectivityManager callbacks and
 * publishes whether any network remains. Each add or remove is launched on the Main dispatcher, so
 * the set and the LiveData value are only touched on the main thread, where the LiveData value
 * setter must run. The kind passed in must match the owner's real type, or the cast throws
 * ClassCastException.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import androidx.lifecycle.LiveData
import connectivity.ConnectivityMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shared network callback; kind selects which owner type it reports to
class NetworkCallbackAdapter(val kind: Int, val owner: LiveData<*>) :
    ConnectivityManager.NetworkCallback() {
    /**
     * Capabilities are checked again here; a network without internet, or with null capabilities,
     * is never added.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                (owner as NetworkLiveData).let {
                    val networkCapabilities = it.connectivityManager?.getNetworkCapabilities(network)
                    // The safe call makes the result Boolean?, so comparing with true treats null
                    // as no internet.
                    if (networkCapabilities?.hasCapability(NET_CAPABILITY_INTERNET) == true) {
                        // The system calls this on its own thread, so the update is moved to Main
                        // before the set is changed.
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.Main) {
                                it.networks.add(network)
                                it.updateAvailability()
                            }
                        }
                    }
                }
            }
            // Kind 1 needs a ConnectivityMonitor owner and sets its value directly instead of
            // calling updateAvailability.
            1 -> {
                (owner as ConnectivityMonitor).let {
                    val networkCapabilities = it.connectivityManager?.getNetworkCapabilities(network)
                    if (networkCapabilities?.hasCapability(NET_CAPABILITY_INTERNET) == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.Main) {
                                it.networks.add(network)
                                // Adding the first network takes the size from 0 to 1, so value
                                // becomes true.
                                it.value = it.networks.size > 0
                            }
                        }
                    }
                }
            }
            else -> {
                (owner as NetworkLiveData).let {
                    // Any other kind, including the 2 that NetworkLiveData passes, is handled the
                    // same way as kind 0.
                    val networkCapabilities = it.connectivityManager?.getNetworkCapabilities(network)
                    if (networkCapabilities?.hasCapability(NET_CAPABILITY_INTERNET) == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.Main) {
                                it.networks.add(network)
                                it.updateAvailability()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Like onAvailable, removal is posted to Main, so it runs after any add already posted
     * there.
     */
    override fun onLost(network: Network) {
        // Capabilities are not checked on loss; removing a network that was never added leaves the
        // set unchanged.
        when (kind) {
            0 -> {
                (owner as NetworkLiveData).let {
                    CoroutineScope(Dispatchers.Main).launch {
                        it.networks.remove(network)
                        it.updateAvailability()
                    }
                }
            }
            1 -> {
                (owner as ConnectivityMonitor).let {
                    CoroutineScope(Dispatchers.Main).launch {
                        it.networks.remove(network)
                        // With two networks known and one lost, size drops to 1 and value stays
                        // true.
                        it.value = it.networks.size > 0
                    }
                }
            }
            else -> {
                (owner as NetworkLiveData).let {
                    CoroutineScope(Dispatchers.Main).launch {
                        it.networks.remove(network)
                        it.updateAvailability()
                    }
                }
            }
        }
    }
}
