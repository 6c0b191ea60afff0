/*
 * Posts true to isLoading and nothing else; ShowLoadingLambda2 does exactly the same.
 */
package app.recognition.hub2

import kotlinx.coroutines.CoroutineScope

class ShowLoadingFlagLambda(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(true)
    }
}
