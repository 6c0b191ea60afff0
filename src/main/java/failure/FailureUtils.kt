package failure

import app.share.NetworkErrorMapper
import io.reactivex.ObservableEmitter
import retrofit2.Call

/**
 * Passes a failed call's error on to the observer waiting for its result, as an error key.
 * The names are those of the checked arguments; call and t must not be null.
 */
object FailureUtils {
    @JvmStatic
    fun emitFailure(call: Call<*>?, callName: String, t: Throwable?, tName: String, emitter: ObservableEmitter<*>?, error: Throwable?) {
        requireNotNull(call) { "$callName must not be null" }
        requireNotNull(t) { "$tName must not be null" }
        NetworkErrorMapper.emitThrowable(emitter, error)
    }
}
