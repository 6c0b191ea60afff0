package app.album

import app.core.session.BaseDataSource
import com.oblalin.aurora.sfcore.network.IRestApiService

/**
 * Holds the REST service that album flows call; response-to-Resource conversion comes from
 * BaseDataSource.
 */
class AlbumApiSource
constructor(
    val apiService: IRestApiService,
) : BaseDataSource() {

    /** Adds a photo ([isImage]) or a video to a site's album; one Resource per collection. */
    fun addMedia(request: com.oblalin.aurora.commons.model.album.AddMediaToSiteServerRequest, isImage: Boolean) =
        AddMediaFlow(request, isImage, this).getFlow()
}
