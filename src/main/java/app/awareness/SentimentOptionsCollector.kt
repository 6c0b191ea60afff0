package app.awareness

import app.sentiment.SentimentCheck2

/**
 * Runs a sentiment feedback request and feeds its state into the view model.
 */
class SentimentOptionsCollector(
    private val source: ContentDetailViewModel,
    private val query: String,
    private val options: SentimentCheck2
) {
    suspend operator fun invoke() {

        val repository = source.repository6
        // Error mapping uses code 4 and state collection uses 1; these tie this flow to how those
        // helpers branch.
        SentimentFeedbackFlow(options, repository, query).asFlow().onErrorMapper(repository, 4)
            .stateCollector(1, options, source)

    }
}
