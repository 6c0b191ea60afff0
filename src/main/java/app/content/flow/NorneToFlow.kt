/*
 * Builds a cold flow that can first emit the stored onboarding or must-read content, then posts a
 * query to the server and emits the mapped page or a network error. onBoardingFlag chooses the
 * request: an onboarding status filter, or a must-read query sorted by unread newest for the
 * current person. filterUnread drops read items on the client before mapping. With cacheResults
 * set, stored rows are emitted before the request and replaced by the fresh list after it, so a
 * collector can see two emissions.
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
import app.core.state.AppPreferences
import app.core.text.hasText
import app.home.model.HomeContentModel
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.content.ContentFeed
import java.util.WeakHashMap

class NorneToFlow(
    private val cacheResults: Boolean,
    private val repository: ContentFeedRepository,
    private val siteId: String,
    private val nextPageToken: String?,
    private val onBoardingFlag: Boolean?,
    private val filterUnread: Boolean
) {

    fun build(): Flow<AbstractRecord> = flow {
        // Serve the cached content first, then refresh it from the server
        if (cacheResults) {
            val contentCached = AppDatabase.getInstance(AppContext.context).contentDao().getAllContentData(if (onBoardingFlag == true) "on_boarding" else "must_read")
            // A null or empty cache emits NoDataState instead of being skipped, so with caching on
            // a collector always gets a first value.
            emit(if (!contentCached.isNullOrEmpty()) SuccessState(HomeContentModel(contentCached, type = 3), null) else NoDataState())
        }

        val newWeakMap = WeakHashMap<String, Any?>()
        newWeakMap["siteId"] = siteId
        newWeakMap["size"] = 16
        // The token is sent only when hasText accepts it, so a first page request carries none.
        if (nextPageToken.hasText()) newWeakMap["nextPageToken"] = nextPageToken
        if (onBoardingFlag == true){
            newWeakMap["status"] = "onboarding"
        } else {
            newWeakMap["isNorneTo"] = true
            newWeakMap["sortBy"] = "unreadNewest"
            newWeakMap["peopleId"] = AppPreferences.getPeopleId()
            newWeakMap["filter"] = "all"
        }
        val serverResponse = repository.restService.getNorneToData(newWeakMap.mapToJsonObject())

        val result = serverResponse.toBaseResponseResult()
        when (result) {
            is SuccessState -> {
                val baseResponse = (result.data as? BaseResponse<*>)
                val contentFeed = baseResponse?.result as? ContentFeed

                if (filterUnread) {
                    // Keeps only items whose hasRead is false. If the feed is null, no assignment
                    // happens; if only its list is null, listOfItem is set to null.
                    val listOfItemUnread = contentFeed?.listOfItem?.filter { !it.hasRead }?.toMutableList()
                    contentFeed?.listOfItem = listOfItemUnread
                }

                val contentType = if (onBoardingFlag == true) "on_boarding" else "must_read"
                val contentListMapped = MultiTypeAdapter(1).mapFeed(contentFeed, contentType)

                if (cacheResults) {
                    // When filterUnread is set, the cache stores only the unread items.
                    repository.replaceContentData(contentListMapped, contentType)
                }
                val blogNextPageToken: String? = contentFeed?.blogNextPageToken
                // Fresh pages use type 14, while the cached emission above uses type 3. The next
                // page token comes from blogNextPageToken.
                emit(SuccessState(HomeContentModel(contentListMapped, type = 14, nextPage = blogNextPageToken), null))
            }
            is ErrorState -> {
                emit(ErrorState(null, "error", toNetworkError(result.throwable)))
            }
        }
    }
}
