package app.factory

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

class LaunchpadDataFlow(
    private val source: ViewState,
) {
    /**
     * This emits exactly one record and no loading state, unlike SaveAnalyticsFlow.
     */
    suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        val response = source.restService.getLaunchpadData()
        val result = source.toBaseResponseResult(response)
        collector.emit(result)
    }
}
