package app.factory

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

class LaunchpadDataFlow(
    private val source: ViewState,
) : suspend (FlowCollector<AbstractRecord>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(source: ViewState, continuation: Any?) : this(source)

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) = collect(collector)

    /**
     * This emits exactly one record and no loading state, unlike SaveAnalyticsFlow.
     */
    suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        val response = source.restService.getLaunchpadData()
        val result = source.toBaseResponseResult(response)
        collector.emit(result)
    }
}
