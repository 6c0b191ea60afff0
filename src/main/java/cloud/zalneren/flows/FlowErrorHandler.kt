package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.ErrorResult
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

// ── FlowErrorHandler ──────────────────────────────────────────────────────────
// Catch-block handler shared by the flow wrappers

/**
 * Emits the mapped [throwable] as an error value.
 *
 * Dispatcher errorType:
 *   1/2/3  → ErrorResult
 *   others → Resource.Error
 */
internal suspend fun FlowCollector<Any?>.dispatchError(
    repository: UploadRepository,
    errorType: Int,
    throwable: Throwable,
) {
    // The message is mapped once, before the branch, so both result types carry the same text.
    val message = NetworkErrorMapper.mapThrowable(throwable)
    when (errorType) {
        // Types 1, 2 and 3 share the ErrorResult shape; every other value, including zero and
        // negatives, falls through to Resource.Error.
        1, 2, 3 -> emit(ErrorResult(null, "error", message))
        else    -> emit(Resource.Error(null, "error", message))
    }
}

/**
 * The catch block of the upload and external-file flows, as a value for `Flow.catch`: hands the
 * failure to [dispatchError] with this handler's [errorType].
 */
class FlowErrorHandler<T>(
    private val repository: UploadRepository,
    private val continuation: Any?,
    private val errorType: Int,
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    constructor(repository: UploadRepository, errorType: Int) : this(repository, null, errorType)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
        (collector as FlowCollector<Any?>).dispatchError(repository, errorType, throwable)
    }
}
