/*
 * Resets the view model's file state to null; progress state stays untouched, which only
 * ClearFileProgress resets.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ClearFileList(val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileState.value = null
        return Unit
    }

}
