/*
 * Runs fetchFeedQuery on the IO dispatcher, and the caller stays suspended until the collection
 * finishes.
 */
package app.recognition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runOnIo(viewModel: AwardRecognitionViewModel, query: String, limit: Int) {
    withContext(Dispatchers.IO) { fetchFeedQuery(viewModel, query, limit) }
}
