package survey

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Catch handler of the survey request flows: a failure is emitted as an Error resource carrying
 * the error key to show. [caseId] tells the flows apart (1 fetch, 3 submit).
 */
class SurveyErrorFlow(
    val repository: SurveyRepository,
    private val completion: Continuation<Unit>?,
    val caseId: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Resource.Error<Any>(null, "error", reporting.CrashReporter.wrapError(error)))
    }
}
