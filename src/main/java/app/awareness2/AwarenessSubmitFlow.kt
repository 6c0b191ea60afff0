/*
 * Sends response for checkId through the repository's API service, passes the reply to
 * parseResponse and emits that one value; a thrown exception leaves invoke, where submitAnswers'
 * catch turns it into an ErrorResult.
 */
package app.awareness2

import app.base2.BaseModel
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse

import kotlinx.coroutines.flow.FlowCollector

class AwarenessSubmitFlow (
    private val repository: AwarenessCheckRepository,
    private val checkId:String,
    private val response:AwarenessCheckSubmitResponse
) {

    suspend operator fun invoke(collector: FlowCollector<BaseModel>){
        collector.emit(
            repository.parseResponse(
                repository.apiService.submitAwarenessCheck(
                    checkId,
                    response
                )
            )
        )
    }

}
