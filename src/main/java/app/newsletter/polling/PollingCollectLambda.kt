/*
 * Runs the newsletter fetch for one id as a flow and passes every emitted record to a
 * StateFlowCollector built on the view model.
 */
package app.newsletter.polling

import androidx.databinding.StateFlowCollector
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import newsletter.ErrorEmitter
import newsletter.NewsLetterFlow

class PollingCollectLambda(
    private val viewModel: NewsletterPollingViewModel,
    private val newsletterId: String
) {

    suspend fun collectPolling() {
        val repository = viewModel.mNewsLetterRepo
        // Failures raised while fetching go to ErrorEmitter rather than escaping from
        // collectPolling.
        flow<AbstractRecord> { with(NewsLetterFlow(repository, newsletterId)) { collectNewsLetter() } }
            .catch { e -> with(ErrorEmitter(repository)) { emitError(e) } }
            .collect(StateFlowCollector(viewModel, 8))
    }
}
