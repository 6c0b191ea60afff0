package viewmodel

import app.base2.LoadingResult
import app.network.toBaseResponseResult
import kotlinx.coroutines.CoroutineScope
import java.util.WeakHashMap

/**
 * Sends a file's edited details (name, description, language) and hands the loading state and
 * the server's answer to the view model as details results (kind 1 of [ResultCollector]).
 * [continuation] is the caller's unused slot of the launch call.
 */
class FileDataLoader(
    private val viewModel: FileViewModel,
    private val fileId: String,
    private val data: WeakHashMap<*, *>,
    @Suppress("unused") private val continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val collector = ResultCollector(viewModel, 1)
        collector.emit(LoadingResult())
        // The request body is the caller's map as given; its values are only serialised.
        @Suppress("UNCHECKED_CAST")
        val body = data as WeakHashMap<String, Any>
        val response = viewModel.repository.restService.updateVideoDetail(fileId, body)
        collector.emit(response.toBaseResponseResult())
    }
}
