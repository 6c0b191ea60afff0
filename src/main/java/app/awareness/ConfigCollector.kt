/*
 * Runs UnpublishContentFlow for the query and the view model's content id, maps failures through
 * ErrorFlowMapper with code 5, and collects each record with ActionCollector.KIND_0.
 */
package app.awareness

import app.core.base.AbstractRecord
import app.data.ActionCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class ConfigCollector(
    private val source: ContentDetailViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val repository = source.repository
        flow<AbstractRecord> { UnpublishContentFlow(query, source.contentId, repository).collect(this) }.catch(ErrorFlowMapper(repository, null, 5))
            .collect(ActionCollector.KIND_0)

    }
}
