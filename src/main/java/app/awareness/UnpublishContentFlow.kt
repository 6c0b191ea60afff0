/*
 * Asks restService.unpublishContentValidation to unpublish a content item. The JSON body carries
 * contentId, siteId and setPublishedBool set to false, and siteId also goes as a header. The reply
 * is converted by toResultSimple and emitted once to the collector.
 */
package app.awareness

import app.core.base.AbstractRecord
import app.core.session.toResultSimple
import app.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class UnpublishContentFlow(
    private val siteId: String,
    private val contentId: String,
    private val repository: FileDownloader
) {
    suspend fun collect(collector: FlowCollector<AbstractRecord>) {

        val queryMap = WeakHashMap<String, Any>()
        val headerMap = WeakHashMap<String, String>()

        headerMap["siteId"] = siteId

        queryMap["contentId"] = contentId
        queryMap["siteId"] = siteId
        queryMap["setPublishedBool"] = false

        val result = repository.restService.unpublishContentValidation(
            AppUtils.mapToJsonObject(queryMap),
            headerMap,
        ).toResultSimple()

        collector.emit(result)
    }

}
