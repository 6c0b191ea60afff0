package remote

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import retrofit2.Response

/**
 * A reply with a body whose status is set and not "error" is a SuccessState holding the body; an
 * error status is an ErrorState keyed by the body's message, a failed reply one keyed by its HTTP code.
 */
fun <T> Response<T>.toBaseResponseResult(): AbstractRecord {
    val body = body()
    if (isSuccessful && body != null) {
        val status = (body as? BaseResponse<*>)?.status
        return if (status != null && !status.equals("error", true)) {
            SuccessState(body, null)
        } else {
            val message = (body as? BaseResponse<*>)?.message
            ErrorState(body, message, NetworkErrorMapper.mapErrorCode(message), code())
        }
    }
    return ErrorState(null, "error", NetworkErrorMapper.mapResponseError(this), code())
}

/** A failure as one of the error keys the error views know; no failure counts as a generic one. */
fun Throwable?.toNetworkError(): Throwable = BaseCommonFragment.toNetworkError(this ?: Throwable("Genric"))
