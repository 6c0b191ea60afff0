/*
 * Fetches data for one tile by its id and emits a single Success carrying the tile with its items
 * filled in, or an Error; any other response state emits nothing.
 */
package app.content.flow2

import app.home.model2.HomeTileModel
import app.home.tiles2.TileDataMapper
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector
import mapping.mapWith

internal class TileDataFetcher(
    private val repository: TileRepository2,
    private val tiles: HomeTileModel,
) {
    suspend fun fetch(collector: FlowCollector<Any?>) {
        val response = repository.restService.getTileData(tiles.id)
        when (val result = b0_2.P(response)) {
            is Resource.Success -> {
                // Mutates the passed tile in place; the Success emitted next holds that same
                // object.
                tiles.items = mapWith(TileDataMapper(tiles), result.data?.result) as List<Any>?
                collector.emit(Resource.Success(data = tiles))
            }
            is Resource.Error -> collector.emit(
                Resource.Error(null, message = "error", throwable = b0_2.E(result.throwable))
            )
            else -> {}
        }
    }
}
