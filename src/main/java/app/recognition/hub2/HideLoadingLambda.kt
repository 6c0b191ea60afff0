/*
 * Clears the loading flag and sets recognitionState to 2, as UpdateDelegateMessageLambda also
 * does.
 */
package app.recognition.hub2

import kotlinx.coroutines.CoroutineScope

class HideLoadingLambda(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(false)
        viewModel.recognitionState.value = 2
    }
}
