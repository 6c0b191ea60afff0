/*
 * Wraps a throwable as a network error through NetworkUtils and emits it as a Resource.Error with
 * null data and the message "error".
 */
package app.flow3

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkUtils

class ErrorFlowLambda(private val owner: NewsletterPollingRepository) {
    suspend fun emitError(collector: FlowCollector<Resource<*>>, e: Throwable) {
        val errorRes = NetworkUtils.toNetworkError(e)
        collector.emit(Resource.Error<Any>(null, "error", errorRes))
    }
}
