package app.awareness2

import app.base2.ErrorResult

import kotlinx.coroutines.flow.FlowCollector

class AwarenessCheckErrorFlow(private val repository: AwarenessCheckRepository) {

    // Turns a failure of the upstream flow into an error result for the collector.
    suspend operator fun invoke(collector: FlowCollector<ErrorResult>, error: Throwable) {
        // Every failure is mapped, and then one ErrorResult with a null first argument and "error"
        // is emitted.
        val exception = repository.mapError(error)

        collector.emit(ErrorResult(null, "error", exception))
    }
}
