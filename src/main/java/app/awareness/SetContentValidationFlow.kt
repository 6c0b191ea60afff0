/*
 * Sends one request to setContentValidation with a JSON body of contentId and isValid set to true.
 * The reply is turned into an AbstractRecord with toResultSimple and emitted once to the
 * collector.
 */
package app.awareness

import app.core.base.AbstractRecord
import app.core.session.toResultSimple
import app.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class SetContentValidationFlow(
    private val repository: FileDownloader,
    private val contentId: String
    ) {

    suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        val jsonMap = WeakHashMap<String, Any>()
        jsonMap["contentId"] = contentId
        jsonMap["isValid"] = true

        val result = repository.restService.setContentValidation(
            AppUtils.mapToJsonObject(jsonMap)
        ).toResultSimple()

        collector.emit(result)
    }

}
