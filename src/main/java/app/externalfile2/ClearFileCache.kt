/*
 * Resets the view model's file state to null when invoked; the given coroutine scope is not read.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ClearFileCache(val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileState.value = null
        return Unit
    }

}
