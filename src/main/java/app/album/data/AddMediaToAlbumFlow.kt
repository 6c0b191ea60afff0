/*
 * Builds a cold flow that, on each collection, calls apiService.addDataToAlbum and emits its
 * result wrapped by toResource.
 */
package app.album.data

import com.oblalin.aurora.commons.model.album.zeus.SaveMediaToAlbumRequestZeus
import kotlinx.coroutines.flow.flow

fun AlbumRepository.addMediaToAlbumFlow(albumId: String, addMediaToAlbumBody: SaveMediaToAlbumRequestZeus) = flow{
    emit(toResource(apiService.addDataToAlbum(albumId, addMediaToAlbumBody)))
}
