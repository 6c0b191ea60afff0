package app.album2

import app.base2.ErrorResult
import app.core.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error-handler для flow репозитория: выдаёт
 * `ErrorResult(null, "error", error)` с преобразованной ошибкой.
 */
internal class ErrorFlowHandler(
    private val index: Int,
    private val repository: SentimentRepository
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {

    /** The form the sentiment loaders use: the repository first, then the index. */
    constructor(repository: SentimentRepository, index: Int) : this(index, repository)

    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        run(collector as FlowCollector<Any?>, error)


    /**
     * The throwable is never rethrown. It is turned into an ErrorResult and emitted, so collectors
     * get a value instead of an exception.
     */
    suspend fun run(p1: FlowCollector<Any?>, result: Throwable) {
        val error = CrashReporter.mapError(result)
        val errorResult = ErrorResult(null, "error", error)
        p1.emit(errorResult)
    }
}
