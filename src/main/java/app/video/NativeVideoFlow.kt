/*
 * A cold, single-value flow: every collect calls nativeVideoData for the stored videoId and emits
 * the converted response once, so each collector makes its own request.
 */
package app.video

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NativeVideoFlow(
    private val apiProvider: BaseRestRepository,
    private val videoId: String
) : Flow<AbstractRecord> {

    override suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        val response = apiProvider.restService.nativeVideoData(videoId)
        collector.emit(response.toBaseResponseResult())
    }
}
