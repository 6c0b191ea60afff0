/*
 * Builds a request that marks one content item's required validation as dismissed, sends it
 * through the downloader's REST service and emits the converted result to the given collector.
 */
package app.awareness

import java.util.WeakHashMap

import app.util.AppUtils
import app.core.session.toResultSimple
import app.core.base.AbstractRecord

import kotlinx.coroutines.flow.FlowCollector

class DismissValidationFlow(
    private val repository: FileDownloader,
    private val contentId: String,
) {

    suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        // These keys become the JSON body fields, and the type is always "required" here.
        val queryParams = WeakHashMap<String, String>().apply {
            put("contentId", contentId)
            put("type", "required")
        }

        val jsonObject = AppUtils.mapToJsonObject(queryParams)
        repository.restService
            .dismissContentValidation(jsonObject)
            .toResultSimple()
            .let { result ->
                collector.emit(result)
            }
    }
}
