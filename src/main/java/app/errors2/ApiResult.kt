package app.errors2

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Domain verification request: posts the email model to the verify url, with the organization id
 * as the auth key header.
 */
internal class ApiResult(
    private val url: String, private val model: HashMap<String, Any?>,
    private val organizationId: String, private val repository: BaseRepository
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        val body: MutableMap<String, String> = model.mapValuesTo(HashMap()) { it.value?.toString().orEmpty() }
        val response = repository.restService.verifyLoginDomain(url, body, organizationId)
        collector.emit(repository.toBaseResponseResult(response))
    }
}
