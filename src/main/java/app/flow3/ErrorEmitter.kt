package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(private val repository: InstanceHolder, private val apiType: Int) : suspend (FlowCollector<Resource<*>>, Throwable) -> Unit {
    /** The form callers pass as a catch step, with its unused continuation slot. */
    constructor(repository: InstanceHolder, continuation: Any?, apiType: Int) : this(repository, apiType)

    /** Emits the same error resource as [emitError], to a collector of non-null resources. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>, cause: Throwable) =
        collector.emit(Resource.Error(null, "error", BaseRepository.toNetworkError(cause)))

    /**
     * Extension on the collector, so it can only be called inside a flow builder or collector
     * scope.
     */
    suspend fun FlowCollector<Resource<*>?>.emitError(throwable: Throwable){
        emit(
            Resource.Error(
                null,
                "error",
                apiType.let { BaseRepository.toNetworkError(throwable) }
            )
        )
    }
}
