/*
 * Moves an error Resource into view-model state: loading ends, recognition state becomes 3, the
 * success state clears and any throwable is reported. ErrorResultHandler wraps this as a
 * launchable suspend lambda.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource

suspend fun RecognitionComposeViewModel.handleErrorResult(result: Resource<*>) {
    this.loadingState.value = false
    this.recognitionState.value = 3
    this.successState.value = null
    // Callers must pass a Resource.Error, because any other Resource fails this cast.
    val throwable = (result as Resource.Error).throwable
    if (throwable != null) {
        reportError(throwable, 0, false)
    }
}

/** The launchable form of [handleErrorResult] for [viewModel] and its [result]. */
class ErrorResultHandler(
    private val viewModel: RecognitionComposeViewModel,
    private val result: Resource<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.handleErrorResult(result)
    }
}
