/*
 * Maps a throwable, which may be null, through CrashReporter and emits it in an ErrorResult whose
 * status is error.
 */
package app.share

import app.base2.ErrorResult
import app.core.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow(private val repository: VideoRepository) {

    suspend fun emitError(
        collector: FlowCollector<ErrorResult?>,
        throwable: Throwable?
    ) {
        val error = CrashReporter.mapError(throwable)
        collector.emit(ErrorResult(null, "error", error))
    }
}
