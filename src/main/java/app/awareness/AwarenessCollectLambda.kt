/*
 * Runs one load of the awareness-check config for the view model's content id. Failures go to
 * AwarenessErrorFlow, and emitted values go to AwarenessCheckCollector with the refresh flag. The
 * call suspends until the flow ends.
 */
package app.awareness

import app.album.AwarenessConfigFlow
import app.album.AwarenessErrorFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AwarenessCollectLambda(
    private val awarenessViewModel: AwarenessCheckViewModel,
    private val refresh: Boolean
) {
    suspend fun invoke() {
        flow(AwarenessConfigFlow(awarenessViewModel.awarenessCheckRepo, awarenessViewModel.contentId, null))
            .catch(AwarenessErrorFlow(awarenessViewModel.awarenessCheckRepo, null, 0))
            .collect(AwarenessCheckCollector(awarenessViewModel, refresh, 0))
    }
}
