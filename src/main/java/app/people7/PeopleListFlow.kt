/*
 * Builds a cold Flow of load states for a list of people, either celebrations or recent hires.
 * When local caching is on, it first emits whatever the database holds for the given type. It then
 * turns the paging and site arguments into a JSON query and calls the REST service. It emits
 * either an error state or the service's success state. New-hire results are tagged before they
 * are cached, so cached rows carry the hire type.
 */
package app.people7

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ResponseUtils
import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.util3.CoroutineLauncher
import java.util.WeakHashMap

// filterMode 1 requests celebrations, 3 marks the returned people as new hires
class PeopleListFlow(
    private val useLocalCache: Boolean,
    private val repository: BaseRepository,
    private val type: String,
    private val filterMode: Int,
    private val size: Int?,
    private val siteId: String?,
    private val nextPageToken: String?
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the cache read and the
     * network call. With caching on, a collector therefore sees two emissions: the cached state
     * first, then the network result.
     */
    fun asFlow(): Flow<AbstractRecord> {
        return flow {
            if (useLocalCache) {
                val celebrations = AppDatabase.getInstance(AppContext.context).celebrationDao().getPeopleData(type)
                // A null or empty cache yields NoDataState instead of an empty success. Otherwise
                // the rows are wrapped in the same BaseResponse shape that the network path
                // produces.
                emit(
                    if (celebrations.isNullOrEmpty()) NoDataState()
                    else SuccessState(
                        BaseResponse(
                            result = NewHireAndCelebrationResponse(celebrations as ArrayList<PeopleListItemEntity>)
                        ),
                        null
                    )
                )
            }

            // Mode 1 asks for celebrations sorted by celebration. Any other mode, including 3,
            // asks for people sorted by hire_date. Example: size 20, siteId null, no token and
            // mode 1 give size=20, filter=celebrations, siteId empty, sortBy=celebration and
            // filterDays=last_30_days.
            val finalJsonUrl: String = if (filterMode == 1) {
                val queryParams = WeakHashMap<String, String>()
                // A null size is left out of the query entirely.
                size?.let { queryParams["size"] = it.toString() }
                queryParams["filter"] = "celebrations"
                queryParams["siteId"] = siteId ?: ""
                queryParams["sortBy"] = "celebration"
                // The token is added only when CoroutineLauncher.isNotEmpty accepts it.
                if (CoroutineLauncher.isNotEmpty(nextPageToken)) {
                    queryParams["nextPageToken"] = nextPageToken!!
                }
                queryParams["filterDays"] = "last_30_days"
                AppUtils.mapToJsonString(queryParams)
            } else {
                val queryParams = WeakHashMap<String, String>()
                size?.let { queryParams["size"] = it.toString() }
                queryParams["sortBy"] = "hire_date"
                queryParams["siteId"] = siteId ?: ""
                if (CoroutineLauncher.isNotEmpty(nextPageToken)) {
                    queryParams["nextPageToken"] = nextPageToken!!
                }
                queryParams["filterDays"] = "last_30_days"
                AppUtils.mapToJsonString(queryParams)
            }

            val response = repository.restService.getHomeCelebrationData(finalJsonUrl)
            // On error, a new ErrorState carries the converted network error, and nothing is
            // saved.
            when (val base = ResponseUtils.toBaseResponseResult(response)) {
                is ErrorState -> emit(ErrorState(null, "error", ResponseUtils.toNetworkError(base.throwable)))

                is SuccessState -> {
                    // A null body or a missing result leaves items null. That skips the tagging
                    // and passes null to savePeopleData.
                    val baseResponse = base.data as BaseResponse<NewHireAndCelebrationResponse>?
                    val items = baseResponse?.result?.items

                    // In mode 3, each non-null item is flagged as a hire and given type hire.
                    // Other modes keep the types the service sent.
                    if (filterMode == 3 && items != null) {
                        items.onEach {
                            it?.isHire = true
                            it?.type = "hire"
                        }
                    }

                    // Saving runs after tagging, so rows read back later by getPeopleData already
                    // carry the hire flag.
                    if (useLocalCache) {
                        repository.savePeopleData(items, type)
                    }

                    // The items were changed in place, so the emitted success state shows the
                    // tagging too.
                    emit(base)
                }
            }
        }
    }
}
