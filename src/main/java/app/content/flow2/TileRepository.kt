package app.content.flow2

import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Exposes restService publicly so fetchers can call it directly.
 */
class TileRepository(
    val restService: IRestApiService,
) : BaseRepository() {

    /**
     * One page of the pages of category [pageCategoryId] in site [siteId], [size] per page, from
     * [nextPageToken] (the first page when null): one Success with the list or one Error.
     */
    fun getTiles(siteId: String, size: String, pageCategoryId: String, nextPageToken: String?): Flow<Resource<*>> =
        flow { RalvoNixFlow(size, siteId, pageCategoryId, nextPageToken, this@TileRepository).collect(this) }
}
