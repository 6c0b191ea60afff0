package repository

import app.content.flow.TileListFetcher
import app.content.flow.TileRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the tile list of [siteId] (the home dashboard when empty): emits the one state
 * [TileListFetcher] gives, the mapped tile list or the network error.
 */
class TileFlowBody(private val siteId: String, private val repository: TileRepository) : suspend (FlowCollector<AbstractRecord>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(siteId: String, repository: TileRepository, continuation: Any?) : this(siteId, repository)

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) = TileListFetcher(siteId, repository).fetch(collector)
}
