package errors

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.base.BaseCommonFragment
import io.reactivex.ObservableEmitter
import retrofit2.Response

/**
 * Turns request failures into the error keys the screens show ("ERROR_TIMEOUT",
 * "ERROR_INTERNETCONNECTION", "403", "404", "Genric") and hands them to an emitter.
 */
object ErrorUtils {
    @JvmStatic
    fun toNetworkError(t: Throwable): Throwable = BaseCommonFragment.toNetworkError(t)

    @JvmStatic
    fun <T> emitNetworkError(emitter: ObservableEmitter<T>?, t: Throwable?) = NetworkErrorMapper.emitThrowable(emitter, t)

    @JvmStatic
    fun <T> emitErrorCode(emitter: ObservableEmitter<T>?, code: String?) = NetworkErrorMapper.emitErrorCode(emitter, code)

    // An unsuccessful reply becomes a throwable keyed by its HTTP status.
    @JvmStatic
    fun errorFromResponse(response: Response<*>): Throwable = NetworkErrorMapper.mapResponseError(response)
}
