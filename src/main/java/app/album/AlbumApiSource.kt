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
) : BaseDataSource()
