/*
 * Posts true to isLoading and nothing else, matching ShowLoadingFlagLambda step for step.
 */
package app.recognition.hub2

import kotlinx.coroutines.CoroutineScope

class ShowLoadingLambda2(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(true)
    }
}
