package recognition

import app.recognition.hub2.RecognitionComposeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Launched for each emission of the all-awards request (see the awards-switch collector): marks on
 * the view model that a hub request has started, before the emission's state is handled.
 */
class RecognitionElement(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestStarted.postValue(true)
    }
}
