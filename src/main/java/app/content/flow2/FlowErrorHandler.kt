package app.content.flow2

import app.base2.ErrorResult
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import errors.CrashReporter
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Picks the emitted shape by variant: 0 and 7 emit Resource.Error, 1 to 6 and 8 emit ErrorResult,
 * and anything else runs captured as a transform.
 */
internal class FlowErrorHandler(
    private val variant: Int,
    private val captured: Any?,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {

    /** The form the repositories' flows use: the captured value first, then the variant. */
    constructor(captured: Any?, variant: Int) : this(variant, captured)

    /** The same, with the (unused) continuation slot between them. */
    constructor(captured: Any?, continuation: Any?, variant: Int) : this(variant, captured)

    /**
     * As a flow's catch action: a collector of any element type is accepted, and the error value
     * is emitted through it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        handleError(collector as FlowCollector<Any?>, error)

    /**
     * Every listed variant casts error to Throwable, so a non-Throwable value throws
     * ClassCastException before anything is emitted.
     */
    suspend fun handleError(collector: FlowCollector<Any?>, error: Any?) {
        when (variant) {
            0 -> collector.emit(
                Resource.Error(null, message = "error", throwable = b0_2.E(error as Throwable))
            )
            1 -> collector.emit(
                ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(error as Throwable))
            )
            // Only variant 2 passes the throwable's own message, which may be null; the others use
            // the fixed text "error".
            2 -> collector.emit(
                ErrorResult(null, message = (error as Throwable).message, throwable = NetworkErrorMapper.mapThrowable(error))
            )
            3 -> collector.emit(
                ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(error as Throwable))
            )
            4 -> collector.emit(
                ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(error as Throwable))
            )
            5 -> collector.emit(
                ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(error as Throwable))
            )
            // Variants 6 and 8 wrap through CrashReporter instead of NetworkErrorMapper.
            6 -> collector.emit(
                ErrorResult(null, message = "error", throwable = CrashReporter.wrap(error as Throwable))
            )
            7 -> collector.emit(
                Resource.Error(null, message = "error", throwable = b0_2.E(error as Throwable))
            )
            8 -> collector.emit(
                ErrorResult(null, message = "error", throwable = CrashReporter.wrap(error as Throwable))
            )
            // Any other variant passes the value through the captured transform and emits the result.
            else -> collector.emit((captured as suspend (Any?) -> Any?).invoke(error))
        }
    }
}
