package app.content.flow2

import app.api.QueryParams
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import strings.StringUtils
import zeusfeed.ContentFeedModel

/**
 * Exposes restService publicly so fetchers can call it directly.
 */
class TileRepository(
    val restService: IRestApiService,
) : BaseRepository() {

    /**
     * One page of a page category's items on a site dashboard (the request RalvoNixFlow sends),
     * emitted once as Success with a [ContentFeedModel] or as Error. The items become content rows
     * under the "page_categories" section; nextPage is the server's token as text.
     */
    fun getTiles(siteId: String, size: String, pageCategoryId: String?, nextPageToken: String?): Flow<Resource<*>> = flow {
        val queryParams = QueryParams()
        queryParams.size = size.toInt()
        queryParams.siteId = siteId
        queryParams.pageCategoryId = pageCategoryId
        queryParams.type = "page"
        // An empty token asks for the first page.
        if (StringUtils.isNotEmpty(nextPageToken)) {
            queryParams.nextPageToken = nextPageToken?.toInt()
        }
        when (val res = b0_2.P(restService.getRalvoNixOnCategorySiteDashboard(queryParams))) {
            is Resource.Success -> {
                val feed = res.data?.result
                val model = ContentFeedModel()
                model.items = feed?.listOfItem?.mapTo(ArrayList()) { item ->
                    ContentEntity(
                        id = item.id,
                        title = item.title,
                        type = item.type,
                        publishedAt = item.publishAt,
                        modifiedAt = item.modifiedAt,
                        excerpt = item.excerpt,
                        authorName = item.authorName,
                        imgUrl = item.imgUrl,
                        imgLandscapeUrl = item.imgLandscapeUrl,
                        contentId = item.contentId,
                        hasRead = item.hasRead,
                        tileType = "page_categories",
                        siteId = item.siteId,
                        name = item.name,
                        contentDocumentId = item.contentDocumentId
                    )
                }
                model.nextPage = feed?.nextPageToken?.toString()
                emit(Resource.Success(model))
            }
            is Resource.Error -> emit(Resource.Error(null, "error", b0_2.E(res.throwable)))
            // Loading, no-data and start states carry nothing to emit.
            else -> Unit
        }
    }
}
