/*
 * Fetches the detail for every entry at once on the IO dispatcher and waits until all fetches
 * finish. It may then start another round through the view model.
 */
package app.question3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchAllQuestionDetailsAction(
    private val entries: Map<String, Any>,
    private val requests: Map<String, Any>,
    private val retryCount: Int,
    private val viewModel: QuestionDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tasks = entries.map { entry ->
            scope.async(Dispatchers.IO) {
                FetchQuestionDetailAction(
                    viewModel,
                    entry,
                    requests
                ).invoke()
            }
        }
        tasks.awaitAll()
        // Retries while requests is non-empty: retryCount 0, 1 and 2 retry, and 3 stops, so at
        // most four rounds run.
        if (requests.isNotEmpty() && retryCount < 3) {
            viewModel.updateQuestionMap(entries, retryCount + 1)
        }
    }
}
