package app.content.flow

import app.home.model.HomeTileModel
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse

/**
 * The tiles of the home dashboard, or of the site dashboard of [siteId], in the order the server
 * lists them. Each is an empty tile model (tile type 6, as [TileRepository.tileDataFlow] builds)
 * whose items are loaded later by [TileRepository.getTileData]. A failed request gives no tiles.
 */
suspend fun ContentFeedRepository.getHomeTiles(siteId: String): List<HomeTileModel> {
    val response = try {
        restService.getTileList(tileListParams(siteId))
    } catch (e: Exception) {
        return emptyList()
    }
    val result: TileDataResponse? = if (response.isSuccessful) response.body()?.result else null
    return result?.listOfItems.orEmpty().map { tile ->
        HomeTileModel(
            tileType = 6,
            type = tile.type.orEmpty(),
            variant = tile.variant.orEmpty(),
            title = tile.title.orEmpty(),
            id = tile.id.orEmpty(),
            layoutType = tile.layout
        )
    }
}
