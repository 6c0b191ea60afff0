/*
 * Clears the loading flag and sets recognitionState to 3, differing from HideLoadingLambda only in
 * that value.
 */
package app.recognition.hub2

import kotlinx.coroutines.CoroutineScope

class ResetLoadingLambda(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(false)
        viewModel.recognitionState.value = 3
    }
}
