/*
 * Ends loading with recognitionState 2, then stores message and replaceContent on the selected
 * delegate. With no delegate selected, only the loading steps take effect.
 */
package app.recognition.hub2

import kotlinx.coroutines.CoroutineScope

class UpdateDelegateMessageLambda(private val viewModel: RecognitionComposeViewModel, private val message: String?, private val replaceContent: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(false)
        viewModel.recognitionState.value = 2
        viewModel.selectedDelegate?.message = message
        viewModel.selectedDelegate?.repeatMessage = replaceContent
    }
}
