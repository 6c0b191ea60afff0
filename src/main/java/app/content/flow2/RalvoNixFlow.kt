/*
 * Fetches one page of page categories for a site and emits the result to a flow collector. collect
 * builds query parameters from the constructor values and calls the REST service held by the
 * TileRepository. A successful result becomes a list model whose nextPage carries the server's
 * token. A failure is emitted as Resource.Error, and any other state emits nothing.
 */
package app.content.flow2

import app.api.QueryParams
import app.content3.ContentItem
import app.home.model2.HomeContentListModel
import convert.DateConverter
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector
import strings.StringUtils

class RalvoNixFlow(private val size: String,
                      private val siteId: String,
                      private val pageCategoryId: String,
                      private val nextPageToken: String?,
                      private val repository: TileRepository,) {
    suspend fun collect(collector: FlowCollector<Resource<*>>) {
        val queryParams = QueryParams()
        // size, and nextPageToken when non-empty, must be numeric strings; otherwise toInt throws
        // NumberFormatException, and it escapes collect.
        queryParams.size = size.toInt()
        queryParams.siteId = siteId
        queryParams.pageCategoryId = pageCategoryId
        queryParams.type = "page"
        if (StringUtils.isNotEmpty(nextPageToken)) {
            queryParams.nextPageToken = nextPageToken?.toInt()
        }
        val response =
            repository.restService.getRalvoNixOnCategorySiteDashboard(queryParams)
        when (val res = b0_2.P(response)) {
            is Resource.Success -> {
                val categoryList: List<ContentItem?>? =
                    DateConverter(
                        1
                    ).toPageCategories(
                        res.data?.result, "page_categories"
                    )
                // A missing token stays null, which marks the last page.
                val nextPageToken =
                    res.data?.result?.nextPageToken?.toString()
                // Null category entries are dropped before conversion, while a null category list
                // is passed on as null.
                val listModel = HomeContentListModel(
                    DateConverter(1).toContentList("page_categories", categoryList?.filterNotNull()),
                    type = 19, nextPage = nextPageToken
                )
               val responseD = Resource.Success(listModel)
                collector.emit(responseD)
            }
            is Resource.Error -> {
                // Only the throwable is carried over from the failed result, through b0_2.E; the
                // data is null and the message is the fixed text "error".
                val responseE = Resource.Error(null, "error", b0_2.E(res.throwable))
                collector.emit(responseE)
            }
            // Loading, no-data and start states carry nothing to emit.
            else -> Unit
        }
    }
}
