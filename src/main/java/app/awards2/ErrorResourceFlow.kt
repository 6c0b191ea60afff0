package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceFlow(private val repository: RecognitionRepository) {
    /**
     * Wraps any thrown error as a network error and emits it as one Error resource with no data.
     */
    suspend fun emitError(collector:FlowCollector<Resource<*>>,e:Throwable){
        val throwable  = ResourceUtils.toNetworkError(e)

        val errorResource = Resource.Error(
            data = null,
            message = "error",
            throwable = throwable
        )
        collector.emit(errorResource)
    }
}
