/*
 * Builds a cold flow for onboarding content. With cacheResults set, it first emits the stored
 * "on_boarding" rows, or NoDataState when there are none. It then requests a page of 16 with
 * sortBy "read" and emits the mapped items with their next page token, or a network error. Only
 * when caching is on does the fetched list replace the stored onboarding rows, so the next cached
 * emission shows the last page fetched.
 */
package app.content.flow

import app.adapter2.MultiTypeAdapter
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.NoDataState
import app.core.base.SuccessState
import base.AppContext
import app.core.json.mapToJsonObject
import app.core.session.toBaseResponseResult
import app.core.session.toNetworkError
import app.core.text.hasText
import app.home.model.HomeContentModel
import app.util.AppUtils
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnBoardingFlow(
    private val cacheResults: Boolean,
    private val repository: ContentFeedRepository,
    private val siteId: String,
    private val nextPageToken: String?
) {

    fun build(): Flow<AbstractRecord> = flow {
        // Serve the cached content first, then refresh it from the server
        if (cacheResults) {
            val contentCached =
                AppDatabase.getInstance(AppContext.context).contentDao().getAllContentData("on_boarding")
            emit(if (!contentCached.isNullOrEmpty()) SuccessState(
                HomeContentModel(contentCached, type = 16), null
            ) else NoDataState())
        }

        val newWeakMap = AppUtils.newWeakMap("sortBy", "read")
        newWeakMap["size"] = 16
        newWeakMap["siteId"] = siteId
        // The token is added only when hasText accepts it, so the first page request leaves it
        // out.
        if (nextPageToken.hasText()) newWeakMap["nextPageToken"] = nextPageToken
        val serverResponse =
            repository.restService.getOnBoardingData(newWeakMap.mapToJsonObject())

        val result = serverResponse.toBaseResponseResult()
        when (result) {
            is SuccessState -> {
                val baseResponse: BaseResponse<*>? = (result.data as? BaseResponse<*>)
                val onBoardingResult: Result? = baseResponse?.result as? Result
                // Items are mapped and cached under the "on_boarding" slot they are read from,
                // so with caching on this replaces the onboarding cache.
                val list = MultiTypeAdapter.mapOnBoardingItems(onBoardingResult, "on_boarding")

                if (cacheResults) {
                    repository.replaceContentData(list, "on_boarding")
                }
                // This local shadows the constructor's nextPageToken. It is null when the response
                // holds no Result, and the collector then gets no next page.
                val nextPageToken = (baseResponse?.result as? Result)?.nextPageToken
                emit(SuccessState(HomeContentModel(list, type = 14, nextPage = nextPageToken), null))
            }
            is ErrorState -> {
                // Only the converted throwable is passed on; nothing from the cached emission is
                // undone.
                emit(ErrorState(null, "error", toNetworkError(result.throwable)))
            }
        }
    }
}
