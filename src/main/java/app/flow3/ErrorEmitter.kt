package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(private val repository: InstanceHolder, private val apiType: Int) : suspend (FlowCollector<Resource<*>?>, Throwable) -> Unit {
    /** The form callers pass as a catch step, with its unused continuation slot. */
    constructor(repository: InstanceHolder, continuation: Any?, apiType: Int) : this(repository, apiType)

    override suspend fun invoke(collector: FlowCollector<Resource<*>?>, cause: Throwable) = collector.emitError(cause)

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
