/*
 * Loads one page of a category's content from the site dashboard service and turns it into a
 * single home content section. categoryPageFlow builds the request, calls the repository's rest
 * service, maps the returned feed, and emits one state for a success or an error result.
 * CategoryPageFlow wraps the same flow as a suspend function over a collector, so it can serve as
 * a flow body.
 */
package app.content.flow

import apiresult.toBaseResponseResult
import apiresult.toNetworkError
import app.adapter2.MultiTypeAdapter
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.home.model.HomeContentModel
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.content.ContentFeed
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Only siteId goes in the query parameters. The body repeats it with the category, the fixed sort
 * and grouping values, and the page token and size, which may be null.
 */
fun categoryPageFlow(siteId: String, categoryId: String, nextPageToken: String?, size: String?, repository: BaseRepository): Flow<Any?> = flow {
    val params: WeakHashMap<String, String> = WeakHashMap()
    params["siteId"] = siteId
    val bodyMap: WeakHashMap<String, String?> = WeakHashMap()
    bodyMap["siteId"] = siteId
    bodyMap["sortBy"] = "displayOrder"
    bodyMap["categoryId"] = categoryId
    bodyMap["nextPageToken"] = nextPageToken
    bodyMap["size"] = size
    bodyMap["groupCategories"] = "false"
    val apiResult = repository.restService.getRalvoNixOnCategorySiteDashboard(params, JSONObject(bodyMap as Map<*, *>).toString())
    when (val result = apiResult.toBaseResponseResult()) {
        is SuccessState -> {
            // The result data is cast without checking. A null response gives mapFeed a
            // null result, and the page token is null.
            val response = (result.data as BaseResponse<ContentFeed?>?)
            val list = MultiTypeAdapter(1).mapFeed(
                response?.result,
                "page_categories"
            )
            // Type 19 tags the section. The feed's blogNextPageToken is kept as nextPage, so a
            // caller can pass it back as nextPageToken for the following request.
            emit(SuccessState(HomeContentModel(list, type = 19, nextPage = response?.result?.blogNextPageToken), null))
        }
        is ErrorState -> {
            // The server's own message is dropped, and the fixed text and mapped network error are
            // emitted instead. A result that is neither a success nor an error emits nothing.
            emit(ErrorState(null, "error", result.throwable.toNetworkError()))
        }
    }
}

/**
 * The flow body form of [categoryPageFlow]: site, page token, category, page size and repository,
 * with the unused continuation slot callers pass last.
 */
class CategoryPageFlow(
    private val siteId: String,
    private val nextPageToken: String?,
    private val categoryId: String?,
    private val size: String?,
    private val repository: BaseRepository,
    continuation: Any?
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    /**
     * A null categoryId is sent as an empty string. Each item of the inner flow is re-emitted
     * unchanged to the given collector.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        categoryPageFlow(siteId, categoryId ?: "", nextPageToken, size, repository).collect { collector.emit(it) }
}
