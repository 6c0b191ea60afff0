/*
 * Wraps the request for one tile's data in a flow that emits a single Resource holding a
 * HomeTileModel. The handleResponse and mapError used here come from the base class, and the tile
 * list loader in this package calls them and restService as well.
 */
package app.content.flow2

import app.home.model2.HomeTileModel
import app.home.tiles2.TileDataMapper
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.network.IRestApiService
import kotlinx.coroutines.CoroutineTextHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import mapping.mapWith

class TileRepository2(val restService: IRestApiService) : CoroutineTextHelper() {


    /** [title] and [variant] are the tile list's, which the home tile shows and picks its kind by. */
    fun observeTiles(siteId: String, tileId: String, type: String, title: String = "", variant: String = ""): Flow<Any?> {
        // The request runs only when the flow is collected, and runs again for each new collector.
        return flow<Any?> {
            val result = handleResponse(restService.getTileData(tileId))
            // The model is built before the result is checked and is dropped on error.
            val homeTileModel = HomeTileModel(tileType = 6, type = type, variant = variant, title = title, id = tileId)
            when (result) {
                is Resource.Success -> {
                    // The mapper is built with the model itself, and the mapped output is cast to
                    // a nullable list before it is stored as items.
                    homeTileModel.items = mapWith(TileDataMapper(homeTileModel), result.data?.result) as List<Any>?
                    emit(Resource.Success(homeTileModel))
                }
                is Resource.Error -> {
                    // On error, only the mapped error is emitted, with null data and the fixed
                    // message "error".
                    emit(Resource.Error<Any?>(null, "error", mapError(result.throwable)))

                }
                else -> Unit
            }
        }.onCompletion { }
    }

}
