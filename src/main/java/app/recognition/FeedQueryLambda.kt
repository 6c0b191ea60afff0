/*
 * Fetches the resource for a query and collects it with a RetryingAwardCollector that gets the
 * same limit and query.
 */
package app.recognition

internal suspend fun fetchFeedQuery(viewModel: AwardRecognitionViewModel, query: String, limit: Int) {
    viewModel.repository.fetchResource(query).collect(RetryingAwardCollector(viewModel, limit, query))
}
