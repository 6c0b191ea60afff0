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
) : suspend (FlowCollector<AbstractRecord>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<AbstractRecord>) {
        // Exactly one record is emitted per collection, so each collect sends a new request.
        p1.emit(service.checkForAppUpdate(params, appId).toBaseResponseResult())
    }
}
