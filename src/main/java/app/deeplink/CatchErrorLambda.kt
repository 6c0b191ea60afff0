/*
 * Acts as a flow catch handler that turns a thrown Throwable into an error value and emits it to
 * the downstream collector. The case index picks the wrapper type (Resource.Error or ErrorState),
 * whether the message is the throwable's own or the fixed text "error", and which mapping fills
 * the throwable field.
 */
package app.deeplink

import causes.toCause
import com.oblalin.aurora.commons.model.Resource
import crash.toCrashError
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector
import remote.toNetworkError
import app.core.base.ErrorState

/**
 * Shared `catch` handler for flows: turns the failure into an error value and emits it.
 * [caseIndex] selects which error shape, message and cause mapping is used.
 */
internal class CatchErrorLambda(
    private val captured: Any,
    private val caseIndex: Int = 0
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /** The form with the (unused) continuation slot between the captured value and the index. */
    constructor(captured: Any, continuation: Any?, caseIndex: Int) : this(captured, caseIndex)

    public override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ): Unit {
        // Each branch returns its emit call, so exactly one value is emitted per failure; for
        // example, index 22 keeps cause.message while index 21 replaces it with "error".
        when (caseIndex) {
            0 -> {
                return collector.emit(
                    Resource.Error(data = null, message = cause.message, throwable = cause.toCause()),
                )
            }
            1 -> {
                // Only case 1 prints the stack trace; its emitted value matches case 0.
                cause.printStackTrace()
                return collector.emit(
                    Resource.Error(data = null, message = cause.message, throwable = cause.toCause()),
                )
            }
            2, 3, 13, 18 -> {
                return collector.emit(
                    Resource.Error(data = null, message = "error", throwable = cause.toNetworkError()),
                )
            }
            // These indices emit ErrorState instead of Resource.Error, still using the network
            // mapping.
            4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16,
            17, 19, 20, 21, 23, 24, 25, 26, 27,
            -> {
                return collector.emit(
                    ErrorState(data = null, message = "error", throwable = cause.toNetworkError()),
                )
            }
            22 -> {
                return collector.emit(
                    ErrorState(data = null, message = cause.message, throwable = cause.toNetworkError()),
                )
            }
            28 -> {
                return collector.emit(
                    Resource.Error(data = null, message = "error", throwable = cause.toCrashError()),
                )
            }
        }
        // Reached only for indices outside 0 to 28, such as -1 or 29.
        return collector.emit(
            Resource.Error(data = null, message = "error", throwable = b0_2.E(cause)),
        )
    }
}
