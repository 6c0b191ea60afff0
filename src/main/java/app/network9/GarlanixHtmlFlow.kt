/*
 * A flow body that, on each collection, passes the URL to the repository's external rest service
 * and emits the toResultSimple result as its only record.
 */
package app.network9

import app.core.base.AbstractRecord
import app.core.session.toResultSimple
import kotlinx.coroutines.flow.FlowCollector

internal class GarlanixHtmlFlow(private val repository: RecognitionCardView, private val url: String) :
    suspend (FlowCollector<AbstractRecord>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<AbstractRecord>) {
        p1.emit(repository.externalRestService.getGarlanixHtml(url).toResultSimple())
    }
}
