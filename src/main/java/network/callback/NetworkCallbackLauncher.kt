/*
 * Records a newly reported network in the manager's networks collection, then recomputes
 * availability, running both steps on the main dispatcher.
 */
package network.callback

import android.net.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkLiveData

class NetworkCallbackLauncher(private val manager: NetworkLiveData, private val network: Network) {
   suspend fun launch() {
       withContext(Dispatchers.Main) {
          manager.networks.add(network)
          manager.updateAvailability()
      }

   }
}
