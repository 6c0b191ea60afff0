package app.newsletter.polling

import androidx.databinding.StateFlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import newsletter.ErrorEmitter
import newsletter.NewsLetterFlow

class PollingCollectLambda(
    private val viewModel: NewsletterPollingViewModel,
    private val newsletterId: String
) {

    /**
     * Builds a flow for this newsletter id, routes failures through the repository's error
     * emitter, and hands each value to the view model.
     */
    suspend fun collectPolling() {
        val repository = viewModel.mNewsLetterRepo
        flow(NewsLetterFlow(repository, newsletterId))
            .catch(ErrorEmitter(repository))
            .collect(StateFlowCollector(viewModel, 8))
    }
}
