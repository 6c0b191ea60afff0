/*
 * Fetches one award by awardId as a flow, hands upstream exceptions to AwardsErrorHandler and
 * passes every Resource to LoadingStateCollector, which receives flags as its category.
 */
package app.recognition3

import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.FetchAwardById
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadTalteVanCoroutine internal constructor(
    private val viewModel: RecognitionViewModel,
    private val awardId: String,
    private val flags: Int
) {
    suspend fun load() {
        flow(FetchAwardById(viewModel.repository, awardId))
            .catch(AwardsErrorHandler(viewModel.repository))
            .collect(LoadingStateCollector(viewModel, flags))
    }
}
