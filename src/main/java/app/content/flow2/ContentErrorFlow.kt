package app.content.flow2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import reporting.CrashReporter

// One handler serves several flows; caseId tells the call sites apart.
class ContentErrorFlow(val repository: ContentRepository, val caseId: Int) :
	suspend (FlowCollector<Any?>, Throwable) -> Unit {

	/**
	 * Every caseId gives the same result: the throwable is wrapped and emitted as an Error with
	 * null data.
	 */
	override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
		collector.emit(Resource.Error<Any>(null, "error", CrashReporter.wrapError(error)))
	}
}
