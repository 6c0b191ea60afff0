package app.recognition3

import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.FetchAwardById
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2

/**
 * Fetches one award by id; flags is passed to the collector, which ignores it.
 */
class LoadTalteVanCoroutine internal constructor(
    private val viewModel: RecognitionViewModel,
    private val awardId: String,
    private val flags: Int
) {
    suspend fun load() {
        d_2(
            i_2(FetchAwardById(viewModel.repository, awardId)),
            AwardsErrorHandler(viewModel.repository)
        ).collect(LoadingStateCollector(viewModel, flags))
    }
}
