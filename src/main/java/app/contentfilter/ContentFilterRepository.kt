package app.contentfilter

import app.core.base.AbstractRecord
import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The site content filter drawer's option lists: authors and page categories. [data] is the JSON
 * request (size, term, page token, site) the view model builds; each reply is emitted once, as a
 * success or an error state checked against the base response status.
 */
class ContentFilterRepository(val restService: IRestApiService) : BaseRepository() {

    fun getContentAuthor(data: String?): Flow<AbstractRecord> = flow {
        emit(toBaseResponseResult(restService.getContentAuthor(data)))
    }

    fun getContentPageCategories(data: String?): Flow<AbstractRecord> = flow {
        emit(toBaseResponseResult(restService.getContentPageCategories(data)))
    }
}
