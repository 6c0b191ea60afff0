/*
 * Streams awards for one entry's String value, sends upstream errors through ErrorResourceFlow,
 * and passes each resource to an award collector along with the entry and the remaining map.
 */
package app.recognition

import app.awards2.ErrorResourceFlow
import app.awards2.PeerTalteVanFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class EntryAwardsLoader(private val viewModel: AwardRecognitionViewModel, private val entry: Map.Entry<*, *>, private val remaining: Map<*, *>) {
    suspend fun run() {
        val repository = viewModel.repository
        // A non-String entry value throws ClassCastException here.
        flow(PeerTalteVanFlow(repository, entry.value as String))
            .catch(ErrorResourceFlow(repository))
            .collect(AwardResourceCollector(viewModel, remaining, entry, 1))
    }
}
