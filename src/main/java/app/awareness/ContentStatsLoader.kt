/*
 * Collects the sentiment config flow to completion, then the sentiment check flow, tagging their
 * collectors 0 and 1.
 */
package app.awareness

class ContentStatsLoader(
    private val viewModel: ContentDetailViewModel,
    private val contentId: String?
) {
    suspend fun run() {
        viewModel.repository.sentimentConfigFlow(contentId)
            .collect(ResponseCollector(0, viewModel))

        viewModel.repository.sentimentCheckFlow(contentId)
            .collect(ResponseCollector(1, viewModel))
    }
}
