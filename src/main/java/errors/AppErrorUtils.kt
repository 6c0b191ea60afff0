package errors

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.base.BaseCommonFragment
import crash.CrashReporter
import retrofit2.Response

/**
 * Error mapping and reporting of the sync callbacks.
 */
object AppErrorUtils {
    @JvmStatic
    fun toNetworkError(t: Throwable): Throwable = BaseCommonFragment.toNetworkError(t)

    // An unsuccessful reply becomes a throwable keyed by its HTTP status.
    @JvmStatic
    fun responseToThrowable(response: Response<*>): Throwable = NetworkErrorMapper.mapResponseError(response)

    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)

    @JvmStatic
    fun logEvent(tag: String, message: String) = CrashReporter.log(tag, message)
}
