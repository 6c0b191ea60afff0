package network

import app.core.base.AbstractRecord
import remote.toBaseResponseResult
import remote.toNetworkError
import retrofit2.Response

/** API replies as success/error records, and failures as the error keys the screens know. */
object ResponseUtils {
    @JvmStatic
    fun <T> toBaseResponseResult(response: Response<T>): AbstractRecord = response.toBaseResponseResult()

    @JvmStatic
    fun toNetworkError(throwable: Throwable?): Throwable = throwable.toNetworkError()
}
