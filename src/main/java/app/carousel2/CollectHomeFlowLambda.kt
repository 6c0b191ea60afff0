/*
 * Runs as a suspend block that builds a flow from tileListFlow for the view model's tiles
 * repository and site, and collects every value with a ResourceCollector in mode 0, which posts a
 * generic error or loads the tiles into the view model.
 */
package app.carousel2

import app.content.flow2.TileErrorHandler
import app.content.flow2.tileListFlow
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CollectHomeFlowLambda(private val repository: CarouselViewModel, private val refresh: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.tilesRepository
        val siteId = repository.siteId
        // catch passes any upstream failure, along with this collector, to TileErrorHandler so
        // that it can emit replacement values.
        val tilesFlow = flow<Any?> { tileListFlow(source, siteId) }.catch<Any?> { error -> TileErrorHandler(source).handleError(this, error) }
        // Every value the tile list and the error handler emit is a Resource.
        @Suppress("UNCHECKED_CAST")
        (tilesFlow as Flow<Resource<*>>).collect(ResourceCollector(repository, refresh, 0))
    }
}
