package app.errors2

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Login session request: posts the login model to the caller's url and emits one result per collection.
 */
internal class Actor(
    private val repository: BaseRepository, private val url: String,
    private val model: HashMap<String, Any?>
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        // The token endpoint takes the model as query values; null values are sent as empty text. Its
        // reply is a bare token object, so success depends on the HTTP status and body only.
        val query = model.mapValues { it.value?.toString().orEmpty() }
        val response = repository.restService.getRefreshTokenAtLogin(url, query)
        collector.emit(repository.toResultSimple(response))
    }
}
