/*
 * Requests the participation check for checkId from the repository's API service, runs the reply
 * through parseResponse and emits that single result; any thrown exception goes to the caller.
 */
package app.awareness2

import app.base2.BaseModel

import kotlinx.coroutines.flow.FlowCollector

class AwarenessParticipationFlow(
    private val repository: AwarenessCheckRepository,
    private val checkId:String
) {

    suspend operator fun invoke(collector: FlowCollector<BaseModel>){
        collector.emit(
            repository.parseResponse(
                repository.apiService.getAwarenessParticipationCheck(
                    checkId
                )
            )
        )
    }

}
