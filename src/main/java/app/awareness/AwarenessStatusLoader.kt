package app.awareness

import app.album.AwarenessErrorFlow
import app.album.AwarenessParticipationFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/**
 * Loads the awareness participation for the view model's content
 * and collects it with an [AwarenessStatusCollector].
 */
class AwarenessStatusLoader(
    val viewModel: AwarenessCheckViewModel,
    val forceRefresh: Boolean,
) {
    suspend fun load() {
        // Participation for the current contentId is combined with the error flow, and each
        // emission goes to the collector with the refresh flag passed through.
        val participationFlow = flow(
            AwarenessParticipationFlow(
                viewModel.awarenessCheckRepo,
                viewModel.contentId,
                null,
            ),
        )
        participationFlow.catch(AwarenessErrorFlow(viewModel.awarenessCheckRepo, null, 1)).collect(
            AwarenessStatusCollector(viewModel, forceRefresh, 1),
        )

    }
}
