package app.content.flow

import app.base.BaseRestRepository
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import base.AppContext
import app.preview.flow.DrivePreviewFlow
import app.preview.flow.handleError
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.core.session.toNetworkError
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class BaseRepository() : BaseRestRepository() {
    companion object {
        @JvmField var instance: BaseRepository? = null
    }

    /**
     * Wraps DrivePreviewFlow and pairs it with ErrorEmitFlow.
     */
    open fun tokenFlow(token: String, fileId: String?, fetchFileInfo: Boolean): kotlinx.coroutines.flow.Flow<app.core.base.AbstractRecord> {
        val source = DrivePreviewFlow(fetchFileInfo, this, fileId ?: "", token)
        return source.catch { handleError(it) }
    }


    // Replace Specific Data
    open suspend fun savePeopleData(list: ArrayList<*>?, siteId: String?) {
        // A null list leaves stored people data for the site untouched.
        if (list != null) {
            val appDatabase = AppDatabase.getInstance(AppContext.instance)
            @Suppress("UNCHECKED_CAST")
            appDatabase.celebrationDao().insertAndDeletePeopleData(list as ArrayList<PeopleListItemEntity>, siteId.orEmpty())
        }
    }

// for Recent Search
    open suspend fun saveRecentSearch(recentSearch: Recent_search) {
        try {
            AppDatabase.getInstance(AppContext.instance).dbQueriesDao().insertRecentSearch(recentSearch)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /** The stored popular search terms (names), read off the main thread, as one success state. */
    open val popularSearch: Flow<AbstractRecord>
        get() = flow<AbstractRecord> {
            emit(SuccessState(AppDatabase.getInstance(AppContext.instance).dbQueries().getPopularSearchResults(), null))
        }.flowOn(Dispatchers.IO)

    /** People stored offline whose names match [query] (a LIKE pattern), as one success state. */
    open fun peopleSearchOffline(query: String): Flow<AbstractRecord> = flow<AbstractRecord> {
        emit(SuccessState(AppDatabase.getInstance(AppContext.instance).dbQueries().getPeopleSearchOffline(query), null))
    }.flowOn(Dispatchers.IO)

    /**
     * External auto-complete suggestions for the JSON request [searchText]: a success state with
     * the base response, or an error state when the call or its status failed.
     */
    open fun ExternalSearchState(searchText: String): Flow<AbstractRecord> = flow<AbstractRecord> {
        emit(restService.getExternalSearchResults(searchText).toBaseResponseResult())
    }.flowOn(Dispatchers.IO)

    /**
     * One page of the site search for the JSON request [data]: a success state with the base
     * response (its result is a [com.oblalin.aurora.commons.model.question.NewTeltaVanResponse]),
     * or an error state when the call or its status failed. [isLoadMore] is the caller's paging
     * state; the request itself carries the page token.
     */
    open fun searchModulesFlow(data: String, isLoadMore: Boolean): Flow<AbstractRecord> = flow<AbstractRecord> {
        emit(restService.searchSites(data).toBaseResponseResult())
    }.flowOn(Dispatchers.IO)

    /** The [limit] most recent saved searches (newest first), as one success state. */
    open fun RecentSavedOfflineSearch(limit: Int): Flow<AbstractRecord> = flow<AbstractRecord> {
        emit(SuccessState(AppDatabase.getInstance(AppContext.instance).dbQueries().getAllRecentSearch(limit), null))
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the awareness check answers gathered in [request] for [contentId] (the sheet calls this
     * once the last question is answered) and emits the participation reply as one UI state: a
     * SuccessResult, or an ErrorResult for a failed reply or call.
     */
    open fun getQuestions(contentId: String, request: com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse): Flow<app.base2.UiState> =
        flow<app.base2.UiState> {
            emit(app.share.NetworkErrorMapper.toResultSimple(externalRestServiceAws.submitAwarenessCheck(contentId, request)) as app.base2.UiState)
        }.catch { emit(app.base2.ErrorResult(null, it.message, it.toNetworkError())) }

    /**
     * One page of the hires-and-celebrations list, from the network: [pageIndex] is the show-all's
     * page, the mode of app.util.DateConverter.filterByDateThreshold (2 new hires, others
     * celebrations). Pages follow [nextPageToken]; [query] is not sent.
     */
    open fun getPeopleList(siteId: String?, pageIndex: Int, size: Int, query: String?, nextPageToken: String?): Flow<AbstractRecord> =
        app.people7.PeopleListFlow(false, this, query ?: "", if (pageIndex == app.util.DateConverter.MODE_NEW_HIRE) 3 else 1, size, siteId, nextPageToken).asFlow()
}
