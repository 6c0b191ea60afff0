package app.album

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwarenessConfigFlow(
    private val repository: BaseRepository,
    private val awarenessId: String
) {
    /**
     * Cold flow: each collection calls the service again and emits exactly one record.
     */
    fun build(): Flow<AbstractRecord> = flow {
        val awsApiService = repository.externalRestServiceAws
        // The repository scope supplies toResultSimple to map the response into a record.
        emit(with(repository) { awsApiService.getAwarenessCheckConfiguration(awarenessId).toResultSimple() })
    }
}
