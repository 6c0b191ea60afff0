/*
 * Resets the view model's file state to null, exactly as ClearFileCache, ClearFileList and
 * ClearFileState do.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ClearFileErrors(val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileState.value = null
        return Unit
    }

}
