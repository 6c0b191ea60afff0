package app.album.data

import app.core.session.BaseRepository
import com.oblalin.aurora.zeus.network.IRestApiService

/**
 * Holds the API service that extension functions such as addMediaToAlbumFlow call.
 */
class AlbumRepository(val apiService: IRestApiService) : BaseRepository()
