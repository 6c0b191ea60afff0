package network

import app.base.BaseRestRepository
import app.share.NetworkErrorMapper
import util.AppUtils
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import retrofit2.Response

/** Connectivity checks and the mapping of API replies and failures to [Resource]s. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable()

    @JvmStatic
    fun isConnected(): Boolean = AppUtils.isNetworkAvailable()

    @JvmStatic
    fun isInternetAvailable(): Boolean = AppUtils.isNetworkAvailable()

    /** A failure as one of the error keys the error views know (timeout, no connection, generic). */
    @JvmStatic
    fun toNetworkError(throwable: Throwable): Throwable = BaseCommonFragment.toNetworkError(throwable)

    /**
     * A reply with a body whose status is set and not "error" is a Success holding the body; an
     * error status or a failed reply is an Error with the key for its message or HTTP code.
     */
    @JvmStatic
    fun <T> toResourceWithoutList(repository: BaseRestRepository, response: Response<T>): Resource<T?> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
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
