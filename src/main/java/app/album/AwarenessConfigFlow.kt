package app.album

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwarenessConfigFlow(
    private val repository: BaseRepository,
    private val awarenessId: String
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    /** The form its callers use, with the (unused) continuation slot. */
    constructor(repository: BaseRepository, awarenessId: String, continuation: Any?) : this(repository, awarenessId)

    /** As a flow body: emits what [build] emits. */
    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) = collector.emitAll(build())

    /**
     * Cold flow: each collection calls the service again and emits exactly one record.
     */
    fun build(): Flow<AbstractRecord> = flow {
        val awsApiService = repository.externalRestServiceAws
        // The repository scope supplies toResultSimple to map the response into a record.
        emit(with(repository) { awsApiService.getAwarenessCheckConfiguration(awarenessId).toResultSimple() })
    }
}
