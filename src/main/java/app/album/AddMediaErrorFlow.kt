package app.album

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AddMediaErrorFlow(private val repository: AlbumApiSource) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    /** The form its callers use: the (unused) continuation slot and the index of the caller's catch site. */
    constructor(repository: AlbumApiSource, continuation: Any?, site: Int) : this(repository)

    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        collectError(collector as FlowCollector<Resource<*>>, error)

    suspend fun collectError(collector: FlowCollector<Resource<*>>, cause: Throwable) {
        // Conversion to a network error uses the repository's mapping, then emits it as
        // Resource.Error.
        val aurorError = with(repository) { (cause).toNetworkError() }
        collector.emit(Resource.Error(null, "error", aurorError))
    }
}
