/*
 * A flow body that, on each collection, calls the repository's rest service with the file URL and
 * emits the toResultSimple result as its only record.
 */
package app.network9

import app.core.base.AbstractRecord
import app.core.session.toResultSimple
import kotlinx.coroutines.flow.FlowCollector

internal class FileDownloadFlow(private val repository: RecognitionCardView, private val fileUrl: String) :
    suspend (FlowCollector<AbstractRecord>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<AbstractRecord>) {
        p1.emit(repository.restService.downloadFileWithDynamicUrlSync(fileUrl).toResultSimple())
    }
}
