/*
 * Resets the view model's file state to null when invoked as a suspend function of a coroutine
 * scope.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ClearFileState(val viewModel: ExternalFileViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileState.value = null
        return Unit
    }

}
