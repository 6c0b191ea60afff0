/*
 * Applies the outcome of an awareness request to the view model. A success clears the stored data
 * for the content id and reloads the status. An error publishes its throwable and sets loading
 * state 3, and any other result only sets state 3.
 */
package app.awareness

import androidx.lifecycle.viewModelScope
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AwarenessResultHandler(
    private val result: AbstractRecord,
    private val viewModel: AwarenessCheckViewModel
) {
    fun run() {
        if (result is SuccessState) {
            val contentId = viewModel.contentId
            // The two launches run concurrently on IO, so the clear and the status reload can
            // finish in either order.
            viewModel.viewModelScope.launch(Dispatchers.IO) { ClearAwarenessDataAction(viewModel, contentId).clear() }
            viewModel.viewModelScope.launch(Dispatchers.IO) { AwarenessStatusLoader(viewModel, true).load() }
        } else if (result is ErrorState) {
            viewModel.errorEvent.value = result.throwable
            viewModel.loadingState.value = 3
        } else {
            viewModel.loadingState.value = 3
        }
    }
}
