package app.album

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AddMediaErrorFlow(private val repository: AlbumApiSource) {
    suspend fun collectError(collector: FlowCollector<Resource<*>>, cause: Throwable) {
        // Conversion to a network error uses the repository's mapping, then emits it as
        // Resource.Error.
        val aurorError = with(repository) { (cause).toNetworkError() }
        collector.emit(Resource.Error(null, "error", aurorError))
    }
}
