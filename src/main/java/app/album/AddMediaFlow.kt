/*
 * Builds a cold flow that adds a photo or video to a site album. Each collection serializes the
 * request to JSON, sends it with an upload type chosen by isPhoto, and emits one converted result.
 */
package app.album

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.album.AddMediaToSiteServerRequest
import json.JsonParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddMediaFlow(
    val addMediaToSiteServerRequest: AddMediaToSiteServerRequest,
    private val isPhoto: Boolean,
    private val repository: AlbumApiSource
) {
    fun getFlow(): Flow<Resource<*>> = flow {


        val jsonBody = JsonParser().toJson(addMediaToSiteServerRequest)

        val uploadType = if (isPhoto) "addPhoto" else "addVideo"
        emit(with(repository) { apiService.addDataToSiteAlbumDataServer(uploadType, jsonBody).toResourceWithoutList() })
    }
}
