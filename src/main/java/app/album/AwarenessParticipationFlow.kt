package app.album

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwarenessParticipationFlow(
    private val repository: BaseRepository,
    private val awarenessId: String
) {
    /**
     * Cold flow emitting one record per collection from the participation check for awarenessId.
     */
    fun build(): Flow<AbstractRecord> = flow {
        val awsApiService = repository.externalRestServiceAws
        // The repository scope provides toResultSimple for turning the response into a record.
        emit(with(repository) { awsApiService.getAwarenessParticipationCheck(awarenessId).toResultSimple() })
    }
}
