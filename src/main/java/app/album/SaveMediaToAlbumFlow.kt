/*
 * Sends a save-media-to-album request, serialized to JSON, to the album API and emits the
 * converted reply as a single Resource. The class wraps that same body as a suspend function value
 * over a FlowCollector.
 */
package app.album

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.album.SaveMediaToAlbumRequest
import json.JsonParser
import kotlinx.coroutines.flow.FlowCollector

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

/** The same request as a flow body, in the form its callers build: (request, source, continuation). */
class SaveMediaToAlbumFlow(
    private val requestList: SaveMediaToAlbumRequest,
    private val source: AlbumApiSource
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /**
     * The continuation argument is ignored; only the request and source are kept.
     */
    constructor(requestList: SaveMediaToAlbumRequest, source: AlbumApiSource, continuation: Any?) : this(requestList, source)

    /**
     * Runs the top-level body against the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) = collector.saveMediaToAlbumFlow(requestList, source)
}
