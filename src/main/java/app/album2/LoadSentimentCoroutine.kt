/*
 * Loads the sentiment configuration and then the sentiment check for one feedback type within a
 * coroutine scope. Each request is a flow whose errors go to ErrorFlowHandler and whose values go
 * to KindedCollector. Kind 1 tags the configuration and kind 0 tags the check.
 */
package app.album2

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch

 class LoadSentimentCoroutine(
    private val viewModel: ContentDetailViewModel,
    private val feedbackType: String
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: ContentDetailViewModel, feedbackType: String, continuation: Any?) : this(viewModel, feedbackType)

    override suspend fun invoke(scope: CoroutineScope) { load() }

    suspend fun load() = coroutineScope {
        val repository = viewModel.sentimentRepository
        SentimentConfigurationFlow(repository, feedbackType)
            .toFlow()
            .catch(ErrorFlowHandler(repository, 1))
            .collect(KindedCollector(viewModel, 1))
        // collect suspends until the configuration flow finishes, so the check request starts only
        // after it.
        val checkRepository = viewModel.sentimentRepository
        SentimentCheckFlow(checkRepository, feedbackType)
            .toFlow()
            .catch(ErrorFlowHandler(checkRepository, 0))
            .collect(KindedCollector(viewModel, 0))
    }
}
