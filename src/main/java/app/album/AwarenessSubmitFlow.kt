/*
 * Builds a cold flow that submits an awareness check answer. Each collection calls the
 * repository's AWS service with the stored id and submission, then emits the single record made by
 * toResultSimple.
 */
package app.album

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwarenessSubmitFlow(
    private val repository: BaseRepository,
    private val awarenessId: String,
    private val submission: AwarenessCheckSubmitResponse
) {
    fun build(): Flow<AbstractRecord> = flow {
        val awsApiService = repository.externalRestServiceAws
        emit(with(repository) { awsApiService.submitAwarenessCheck(awarenessId, submission).toResultSimple() })
    }
}
