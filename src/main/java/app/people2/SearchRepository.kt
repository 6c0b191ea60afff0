package app.people2

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.BaseRepository
import com.oblalin.aurora.zeus.network.IRestApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The video search of the search screen, over the video search endpoint of [restService]; each
 * call asks for one page.
 */
class SearchRepository(val restService: IRestApiService) : BaseRepository() {

    /**
     * Page [pageNumber] (of [pageSize] videos) matching [searchTerm]: the reply as a success when
     * its status is not "error", otherwise an error state; a failed request also ends as an error
     * state rather than an exception.
     */
    fun search(pageSize: Int, pageNumber: Int, searchTerm: String): Flow<AbstractRecord> = flow {
        emit(toBaseResponseResult(restService.getVideoSearchData(pageSize, pageNumber, searchTerm)))
    }.catch { e ->
        emit(ErrorState(null, "error", toNetworkError(e)))
    }
}
