/*
 * Fetches the awareness check configuration for checkId from the repository's API service, passes
 * the reply through parseResponse and emits it once; exceptions propagate to the caller.
 */
package app.awareness2

import app.base2.BaseModel

import kotlinx.coroutines.flow.FlowCollector

class AwarenessCheckConfigFlow(
    private val repository: AwarenessCheckRepository,
    private val checkId:String
) {

    suspend operator fun invoke(collector: FlowCollector<BaseModel>){
        collector.emit(
            repository.parseResponse(
                repository.apiService.getAwarenessCheckConfiguration(
                    checkId
                )
            )
        )
    }

}
