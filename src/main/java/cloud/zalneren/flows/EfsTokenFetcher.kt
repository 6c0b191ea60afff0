/*
 * Wraps the EFS token request as a suspend function of a FlowCollector, so an instance can serve
 * as a flow builder block that emits one mapped BaseModel.
 */
package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

// ── EfsTokenFetcher ───────────────────────────────────────────────────────────
// getEFSToken — restService

/**
 * Requests an EFS token.
 */
class EfsTokenFetcher(
    private val repository: UploadRepository,
) : suspend (FlowCollector<BaseModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>) {
    // Exceptions from this call aren't caught here, so they propagate out of invoke.
    val response = repository.restService.getEFSToken()
    collector.emit(NetworkErrorMapper.toResultSimple(response))
    }
}
