package app.errors2

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Device registration request: sends the device model as the install log body to the caller's url.
 */
internal class Author(
    private val repository: BaseRepository, private val url: String,
    private val model: HashMap<String, Any?>
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        val body = model.mapValues { it.value?.toString().orEmpty() }
        val response = repository.restService.sendAppInstallLog(url, body)
        collector.emit(repository.toBaseResponseResult(response))
    }
}
