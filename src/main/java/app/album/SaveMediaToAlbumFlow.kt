package app.album

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.album.SaveMediaToAlbumRequest
import json.JsonParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Serializes the whole request to JSON, sends it to the album data server, and emits the response
 * as a single Resource without list mapping.
 */
suspend fun FlowCollector<Resource<*>>.saveMediaToAlbumFlow(
    requestList: SaveMediaToAlbumRequest,
    source: AlbumApiSource
) {
    emit(
        source.toResourceWithoutList(
            source.apiService.saveDataToSiteAlbumDataServer(
                JsonParser().toJson(requestList)
            )
        )
    )
}
