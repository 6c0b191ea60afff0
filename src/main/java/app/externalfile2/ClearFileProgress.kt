/*
 * Resets only the view model's progress state to null, leaving the file state that the other Clear
 * classes reset.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ClearFileProgress(val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progressState.value = null
        return Unit
    }

}
