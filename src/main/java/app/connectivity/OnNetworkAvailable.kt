/*
 * Switches to the main dispatcher before running AddNetworkAction, because that action sets
 * LiveData's value directly, which requires the main thread.
 */
package app.connectivity

import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnNetworkAvailable (val holder: NetworkLiveData, val network: Network) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, AddNetworkAction(holder, network))
    }
}
