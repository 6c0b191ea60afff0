package app.callback

import app.core.session.ErrorUtils
import io.reactivex.ObservableEmitter

/** Failure handling shared by the Retrofit callbacks that feed an Rx emitter. */
object CallbackUtils {

    /**
     * Checks the callback's [call] and [throwable] arguments (named [callName] and [throwableName]
     * in the failure) and reports [error] to [emitter] as the app's network error.
     */
    @JvmStatic
    fun emitFailure(
        call: Any?,
        callName: String,
        throwable: Throwable?,
        throwableName: String,
        emitter: ObservableEmitter<*>?,
        error: Throwable?
    ) {
        requireNotNull(call) { "$callName must not be null" }
        requireNotNull(throwable) { "$throwableName must not be null" }
        ErrorUtils.emitNetworkError(emitter, error)
    }
}
