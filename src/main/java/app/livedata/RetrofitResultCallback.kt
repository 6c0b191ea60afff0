/*
 * Turns a Retrofit call's outcome into a wrapped success or failure and posts it to the given
 * LiveData. mode chooses one of two wrapper families: 0 uses ResponseWrapper with SuccessResponse
 * or FailureResponse, and any other value uses ResponseHolder with StatusDataResponse or
 * DataResponse. The header map is attached to every result, whichever way the call ends.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import app.home2.ViewUtils
import app.network6.DataResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import app.network8.FailureResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The LiveData type parameter is Any?, so observers must cast the posted value to the wrapper type
 * that their mode produces.
 */
class RetrofitResultCallback(private val headerMap: WeakHashMap<String, String?>, private val liveData: androidx.lifecycle.MutableLiveData<Any?>, private val mode: Int) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when(mode) {
            0 -> {
                // A network failure posts only a failure object with headers; the throwable itself
                // is printed, not passed on.
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = headerMap
                liveData.postValue(ResponseWrapper(failureResponse))
            }
            else -> {
                t.printStackTrace()
                val failureResponse = DataResponse()
                failureResponse.headers = headerMap
                liveData.postValue(ResponseHolder(failureResponse))
            }
        }

    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(mode) {
            0 -> {
                // The call counts as a success only when the check passes, the error body is null and
                // the body is present. Anything else becomes a failure without the body.
                val data: ResponseWrapper = if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = SuccessResponse()
                    successResponse.headers = headerMap
                    // data holds the whole Retrofit Response, not only its body, so observers read
                    // the body and status from it.
                    successResponse.data = response
                    ResponseWrapper(successResponse)
                } else {
                    val failureResponse = FailureResponse()
                    failureResponse.headers = headerMap
                    ResponseWrapper(failureResponse)
                }
                // postValue lets the result be set from a callback thread. If several values are
                // posted before the main thread runs, observers may see only the last one.
                liveData.postValue(data)
            }

            else -> {
                // The success test is the same as for mode 0. For example, an HTTP success with an
                // empty body still yields a DataResponse failure.
                val data: ResponseHolder<*> = if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = StatusDataResponse()
                    successResponse.headers = headerMap
                    successResponse.data = response
                    ResponseHolder(successResponse)
                } else {
                    val failureResponse = DataResponse()
                    failureResponse.headers = headerMap
                    ResponseHolder(failureResponse)
                }
                liveData.postValue(data)
            }
        }
    }
}
