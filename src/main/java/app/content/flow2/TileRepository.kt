package app.content.flow2

import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository

/**
 * Exposes restService publicly so fetchers can call it directly.
 */
class TileRepository(
    val restService: IRestApiService,
) : BaseRepository()
