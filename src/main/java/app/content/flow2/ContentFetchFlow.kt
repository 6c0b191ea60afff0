/*
 * Runs as a flow body that can first emit the cached recently published content, then requests the
 * latest popular content with a filter map (size 16, published status, and optional site and page
 * token). A non-success answer ends the flow early. A success is converted to a content list,
 * stored in the cache when caching is on, and emitted with the next page token.
 */
package app.content.flow2

import com.oblalin.aurora.commons.model.Resource
import convert.DateConverter
import app.helpers.AppUtils
import app.home.model2.HomeContentListModel
import kotlinx.coroutines.flow.FlowCollector
import reporting.CrashReporter
import strings.StringUtils

class ContentFetchFlow(
	val shouldCache: Boolean,
	val repository: ContentRepository,
	val siteId: String?,
	val pageToken: String?,
) : suspend (FlowCollector<Any?>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Any?>) {
		// The cached content goes out before the network request is made
		if (shouldCache) {
			collector.emit(repository.getCachedRecentlyPublished())
		}

		val body = app.util.AppUtils.newWeakMap("filter", "latest").apply {
			this["size"] = 16
			this["status"] = "published"

			if (StringUtils.isNotNullOrEmpty(siteId)) {
				this["siteId"] = siteId
			}

			if (StringUtils.isNotNullOrEmpty(pageToken)) {
				// The token is sent as an integer, so a token that is not numeric makes toInt
				// throw here, before any request is made.
				this["nextPageToken"] = pageToken?.toInt()
			}
		}

		val answer = CrashReporter.parseResponse(
			repository,
			repository.restService.getLatestPopularContent(body)
		)

		// A failed request emits an Error only when the answer is a Resource.Error; any other
		// non-success answer ends the flow without emitting anything.
		if (answer !is Resource.Success) {
			if (answer is Resource.Error) {
				collector.emit(Resource.Error<Any>(null, "error", CrashReporter.wrapError(answer.throwable)))
			}

			return
		}

		val contentList = DateConverter(1).toContentList(answer.data?.result, "recently_published")

		// The cache is replaced only after a successful fetch, so a failed request leaves the
		// earlier cached list unchanged.
		if (shouldCache) {
			repository.replaceContentData(contentList, "recently_published")
		}

		val dataResult = Resource.Success(
			HomeContentListModel(
				contentList,
				type = 4,
				nextPage = answer.data?.result?.nextPageToken?.toString()
			)
		)

		collector.emit(dataResult)
	}
}
