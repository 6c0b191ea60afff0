package app.network9

import com.oblalin.aurora.sfcore.network.IRestApiService

import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits one update-check result; the repository field is not read here.
 */
internal class AppUpdateFlow(
    private val service: IRestApiService,
    private val params: HashMap<String, String>,
    private val appId: String,
    val repository: RecognitionBadgeView
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Exactly one record is emitted per collection, so each collect sends a new request. A
        // missing reply fails the flow as the service being unavailable.
        val response = service.checkForAppUpdate(HashMap<String, Any>(params), appId)
            ?: throw IllegalStateException("ERROR_SERVICE_NOT_AVAILABLE")
        p1.emit(response.toBaseResponseResult())
    }
}
