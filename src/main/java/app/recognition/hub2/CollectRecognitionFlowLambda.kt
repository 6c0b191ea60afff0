package app.recognition.hub2

import app.home2.ResponseCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block taking the coroutine scope, loading one page of ten activities and
 * handing each emission to a ResponseCollector.
 */
class CollectRecognitionFlowLambda(
    private val viewModel: RecognitionComposeViewModel,
    private val fromEnd: Boolean,
    private val forceReload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        // Start from the last selected person when loading from the end, otherwise from the first
        val start = if (fromEnd) viewModel.selectedPeople.size - 1 else 0
        // With an empty selectedPeople and fromEnd set, start is -1.
        val flow = repo.fetchActivities2(start, 10)
        flow.collect(ResponseCollector(viewModel, forceReload, fromEnd, 1))
    }
}
