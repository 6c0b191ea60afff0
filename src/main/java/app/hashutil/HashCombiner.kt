package app.hashutil

import io.reactivex.ObservableEmitter
import retrofit2.Call

/** Passes a failed call's error on to the Rx stream waiting for it. */
object HashCombiner {
    /** Sends [error] to [emitter] unless it is already disposed; the names label the values for checks. */
    @JvmStatic
    fun emitError(call: Call<*>?, callName: String, throwable: Throwable?, throwableName: String,
                  emitter: ObservableEmitter<*>?, error: Throwable) {
        requireNotNull(call) { "$callName must not be null" }
        requireNotNull(throwable) { "$throwableName must not be null" }
        if (emitter != null && !emitter.isDisposed) emitter.onError(error)
    }
}
