/*
 * resume emits null into the wrapped StateFlowCollector.
 */
package app.recognition3

import androidx.databinding.StateFlowCollector

class ResultContinuation internal constructor(private val collector: StateFlowCollector) {

    suspend fun resume() = collector.emit(null)
}
