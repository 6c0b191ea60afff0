package network

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import retrofit2.Response

/** Base of repositories that turn API replies into [Resource]s. */
open class ResponseHandler {

    /**
     * A successful reply with a body is a Success; with [checkStatus] the body's status must also
     * be set and not "error", else it is an Error keyed by the body's message. A failed reply is
     * an Error keyed by its HTTP code.
     */
    fun <T> toResource(response: Response<T>, checkStatus: Boolean): Resource<T?> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            if (!checkStatus) return Resource.Success(body, null)
            val status = (body as? BaseResponse<*>)?.status
            return if (status != null && !status.equals("error", true)) {
                Resource.Success(body, null)
            } else {
                val message = (body as? BaseResponse<*>)?.message
                Resource.Error(body, message, NetworkErrorMapper.mapErrorCode(message), response.code())
            }
        }
        return Resource.Error(null, "error", NetworkErrorMapper.mapResponseError(response), response.code())
    }
}
