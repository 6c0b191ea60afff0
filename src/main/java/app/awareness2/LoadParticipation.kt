package app.awareness2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects participation results and applies each on the main thread.
 */
internal class LoadParticipation(
    private val viewModel: AwarenessViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun execute() {
        viewModel.repository.fetchParticipation(viewModel.contentId).collect { result ->
            // Each emitted result is applied to the view model state on the main thread
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                ApplyParticipationResponse(result, viewModel, forceRefresh).execute()
            }
        }
    }
}
