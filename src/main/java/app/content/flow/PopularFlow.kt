/*
 * Builds a cold flow for popular content. It can first emit whatever
 * ContentFeedRepository.popular() returns, then requests 16 items filtered as popular and emits
 * the mapped page or a network error. siteId goes both in a header and inside the JSON query. Only
 * when caching is on does the fresh list replace the stored "popular" rows.
 */
package app.content.flow

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.toBaseResponseResult
import app.core.session.toNetworkError
import app.core.text.hasText
import app.home.model.HomeContentModel
import app.adapter2.MultiTypeAdapter
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.content.ContentFeed
import org.json.JSONObject
import java.util.WeakHashMap

class PopularFlow(
    private val cacheResults: Boolean,
    private val repository: ContentFeedRepository,
    private val siteId: String,
    private val nextPageToken: String?
) {

    fun build(): Flow<AbstractRecord> = flow {
        // Serve the cached content first, then refresh it from the server
        if (cacheResults) {
            val popularCached = ContentFeedRepository.popular()
            // The stored value is emitted as returned, with no empty check or wrapping here.
            emit(popularCached)
        }

        val headers = WeakHashMap<String, String>()
        headers["siteId"] = siteId
        val queryMap: MutableMap<String, Any?> = mutableMapOf()
        queryMap["filter"] = "popular"
        queryMap["siteId"] = siteId
        queryMap["size"] = 16
        // The token is added only when hasText accepts it, so JSONObject leaves the key out of the
        // first page query.
        if (nextPageToken.hasText()) queryMap["nextPageToken"] = nextPageToken
        val response = repository.restService.getLatestPopularContent(
            headers,
            JSONObject(queryMap).toString()
        )

        val result = response.toBaseResponseResult()
        when (result) {
            is SuccessState -> {

                val baseResponse = result.data as? BaseResponse<*>
                val latestPopularResult: ContentFeed? = baseResponse?.result as? ContentFeed
                val list = MultiTypeAdapter(1).mapFeed(latestPopularResult, "popular")

                if (cacheResults) {
                    repository.replaceContentData(list, "popular")
                }

                // The safe call keeps a missing token null. A non-null value of any type is sent
                // on as its string form.
                val nextPageToken = latestPopularResult?.nextPageTokenPopular?.toString()
                emit(SuccessState(HomeContentModel(list, type = 15, nextPage = nextPageToken), null))
            }
            is ErrorState -> {
                // The when covers only success and error, so any other result state emits nothing
                // after the cached value.
                emit(ErrorState(null, "error", toNetworkError(result.throwable)))
            }
        }
    }

}
