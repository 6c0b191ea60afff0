package repository

import app.content.flow.ContentFeedRepository
import app.content.flow.HomeConsolidateFlow
import app.content.flow.HomeRepository
import app.core.base.AbstractRecord
import app.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the home sections of [siteId] (the home dashboard when empty): emits what
 * [HomeConsolidateFlow] emits, the cached sections first when [useCache] is set and no refresh is
 * asked ([isRefresh]), then the network result, as [HomeRepository.getHomeData] builds it.
 */
class HomeFeedFlowBody(
    private val isRefresh: Boolean,
    private val homeRepository: HomeRepository,
    private val contentRepository: ContentFeedRepository,
    private val useCache: Boolean,
    private val siteId: String,
    private val isInitialCall: Boolean
) : suspend (FlowCollector<AbstractRecord>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(
        isRefresh: Boolean, homeRepository: HomeRepository, contentRepository: ContentFeedRepository,
        useCache: Boolean, siteId: String, isInitialCall: Boolean, continuation: Any?
    ) : this(isRefresh, homeRepository, contentRepository, useCache, siteId, isInitialCall)

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        HomeConsolidateFlow(useCache && !isRefresh, homeRepository, contentRepository, true, siteId, AppUtils.isTabletDevice())
            .build()
            .collect { state -> collector.emit(state as AbstractRecord) }
    }
}
