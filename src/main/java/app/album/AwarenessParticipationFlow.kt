package app.album

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwarenessParticipationFlow(
    private val repository: BaseRepository,
    private val awarenessId: String
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    /** The form its callers use, with the (unused) continuation slot. */
    constructor(repository: BaseRepository, awarenessId: String, continuation: Any?) : this(repository, awarenessId)

    /** As a flow body: emits what [build] emits. */
    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) = collector.emitAll(build())

    /**
     * Cold flow emitting one record per collection from the participation check for awarenessId.
     */
    fun build(): Flow<AbstractRecord> = flow {
        val awsApiService = repository.externalRestServiceAws
        // The repository scope provides toResultSimple for turning the response into a record.
        emit(with(repository) { awsApiService.getAwarenessParticipationCheck(awarenessId).toResultSimple() })
    }
}
