package app.recognition.hub2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main thread once a nominee page has been published: the request is over, so loading
 * is hidden and recognition state moves to 2 (the success counterpart of [ResetLoadingLambda]).
 * [completion] is the continuation slot of the launch form and is not used.
 */
class FeedFragment2(private val viewModel: RecognitionComposeViewModel, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.postValue(false)
        viewModel.recognitionState.value = 2
    }
}
