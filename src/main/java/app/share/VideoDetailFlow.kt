/*
 * Sends one entry's updates through the repository's REST service, parses the reply with
 * CrashReporter, and emits the parsed value to the collector.
 */
package app.share

import app.core.CrashReporter
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailFlow(
    private val repository: VideoRepository,
    private val entryId: String,
    private val updates: WeakHashMap<*, *>
){
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The map is held with star types, so the service call needs this cast, and generic
        // erasure means it checks nothing at run time.
        @Suppress("UNCHECKED_CAST")
        val response = repository.restService.updateVideoDetail(entryId, updates as WeakHashMap<String, Any>)
        val previousNamespace = CrashReporter.parseResponse(response)
        collector.emit(previousNamespace)
    }
}
