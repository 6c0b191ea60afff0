package app.carousel2

import app.content.flow2.TileErrorHandler
import app.content.flow2.TileListFlowLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2

/**
 * Collects the site's tile list once, with errors routed through TileErrorHandler, and hands
 * results to a mode 0 ResourceCollector.
 */
class CollectHomeFlowLambda(private val repository: CarouselViewModel, private val refresh: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.tilesRepository
        val siteId = repository.siteId
        val tilesFlow = d_2(
            i_2(
                TileListFlowLambda(
                    source, siteId,
                    null
                )
            ),
            TileErrorHandler(source, null, 2)
        )
        tilesFlow.collect(ResourceCollector(repository, refresh, 0))
    }
}
