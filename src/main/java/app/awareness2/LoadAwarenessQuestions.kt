package app.awareness2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects question results; forceRefresh decides whether each result resets the question list.
 */
internal class LoadAwarenessQuestions(
    private val viewModel: AwarenessViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun execute() {
        // The flow may emit more than once, so each result is applied in turn.
        viewModel.repository.fetchConfig(viewModel.contentId).collect { result ->
            // Each emitted result is applied to the view model state on the main thread
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                ApplyAwarenessCheckResponse(result, viewModel, forceRefresh).execute()
            }
        }
    }
}
