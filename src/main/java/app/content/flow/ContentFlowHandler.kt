package app.content.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch action of the repository's content flows: a failed request is emitted as an error state
 * (see [ErrorEmitLambda]) in place of the flow's results. [continuation] is the unused slot of the
 * call form; [mode] is the flow it serves (2: the must-read content flow).
 */
class ContentFlowHandler(
    private val repository: ContentFeedRepository,
    @Suppress("unused") private val continuation: Any?,
    val mode: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        ErrorEmitLambda(collector, throwable, repository)
    }
}
