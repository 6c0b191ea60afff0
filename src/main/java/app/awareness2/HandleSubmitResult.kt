/*
 * Reacts to a submit result. On success it deletes the local draft and reloads participation with
 * completion marking, each in its own IO coroutine. Otherwise it sets connection state 3, and it
 * also publishes the throwable for errors.
 */
package app.awareness2

import androidx.lifecycle.viewModelScope
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HandleSubmitResult(
    private val result: BaseModel,
    private val viewModel: AwarenessViewModel
) {
    suspend fun execute() {
        if (result is SuccessResult<*>) {
            // The delete and the reload run concurrently, so neither waits for the other to
            // finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DeleteAwarenessData(viewModel, viewModel.contentId).execute()
            }

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadParticipation(viewModel, true).execute()
            }
        } else if (result is ErrorResult) {
            viewModel.errorEvent.value = result.throwable
            viewModel.connectionState.value = 3
        } else {
            viewModel.connectionState.value = 3
        }
    }
}
