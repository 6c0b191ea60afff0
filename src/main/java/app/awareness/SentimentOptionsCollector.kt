/*
 * Runs SentimentFeedbackFlow with the options, repository and query inside a flow, maps failures
 * through ErrorFlowMapper with code 4, and hands each record to a StateCollector built from 1, the
 * options and the view model.
 */
package app.awareness

import app.core.base.AbstractRecord
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck as SentimentCheck2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class SentimentOptionsCollector(
    private val source: ContentDetailViewModel,
    private val query: String,
    private val options: SentimentCheck2
) {
    suspend operator fun invoke() {

        val repository = source.repository
        flow<AbstractRecord> { SentimentFeedbackFlow(options, repository, query)(this) }.catch(ErrorFlowMapper(repository, null, 4))
            .collect(app.data.StateCollector(1, options, source))

    }
}
