/*
 * Fetches the full award list as a flow, hands upstream exceptions to AwardsErrorHandler and
 * passes each Resource to AwardFeedCollector in list mode, searchState 0.
 */
package app.recognition3

import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.FetchAllAwards
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadAwardFeedCoroutine internal constructor(
    private val viewModel: RecognitionViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun load() {
        flow(FetchAllAwards(viewModel.repository))
            .catch(AwardsErrorHandler(viewModel.repository))
            .collect(AwardFeedCollector(viewModel, forceRefresh, 0))
    }
}
