package emitters

import app.share.NetworkErrorMapper
import io.reactivex.ObservableEmitter

/**
 * Hands an error code ("403", "404", otherwise the generic key) to an observer waiting on a call.
 */
object EmitterUtils {
    @JvmStatic
    fun <T> emitErrorCode(emitter: ObservableEmitter<T>?, code: String?) = NetworkErrorMapper.emitErrorCode(emitter, code)
}
