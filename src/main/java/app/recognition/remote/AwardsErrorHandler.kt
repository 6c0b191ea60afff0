/*
 * Acts as a suspend function of a collector and a throwable, so it can serve as a flow's error
 * handler; invoke only delegates to handleError.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AwardsErrorHandler(val repository: RecognitionRepository) : suspend (FlowCollector<Resource<*>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>, error: Throwable) = handleError(collector, error)

    // Turns a failure of an awards flow into an error resource.
    suspend fun handleError(result: FlowCollector<Resource<*>>, error : Throwable){
        val mappedError = repository.mapError(error)
        // Data is null and the message is fixed, so only the mapped throwable tells failures
        // apart.
        result.emit(Resource.Error(null, "error", mappedError))
    }
}
