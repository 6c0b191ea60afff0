/*
 * Reads the saved awareness data for the current content id and, if there is any, hands it to
 * ApplySubmittedAnswers on the main thread.
 */
package app.awareness2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchAwarenessCheck(
    private val viewModel: AwarenessViewModel
) {
    suspend fun execute() {
        val sourceEntity = viewModel.repository.getAwarenessData(viewModel.contentId)
        if (sourceEntity != null) {
            val entity = sourceEntity
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                ApplySubmittedAnswers(viewModel, entity, sourceEntity).execute()
            }
        } else {
            // With nothing saved, -1 is posted as the selected question; postValue allows this
            // from a background thread.
            viewModel.selectedQuestion.postValue(-1)
        }
    }
}
