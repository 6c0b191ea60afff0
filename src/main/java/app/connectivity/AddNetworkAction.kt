/*
 * Adds the newly available network to the holder's set, then sets the holder's value to true,
 * since the set is now non-empty.
 */
package app.connectivity

import android.net.Network
import kotlinx.coroutines.CoroutineScope

class AddNetworkAction (val holder: NetworkLiveData, val network: Network) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.networks.add(network)
        holder.value = holder.networks.size > 0
    }
}
