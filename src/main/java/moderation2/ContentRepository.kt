package moderation2

import com.oblalin.aurora.sfcore.network.IRestApiService
import app.content.flow.BaseRepository

/**
 * Exposes restService so the flows can call endpoints directly.
 */
class ContentRepository(val restService: IRestApiService) : BaseRepository()
