package sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network10.DeepLinkResponse
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import com.google.gson.Gson
import deeplinking.DeepLinkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the resolved deep link to [result]: on success the link JSON (a SuccessResponse whose
 * data is the JSON text), otherwise the HTTP failure or the exception. [kind] is the flow the
 * [manager] serves.
 */
class DeepLinkResponseCallback(
    private val kind: Int,
    private val manager: DeepLinkManager?,
    private val result: LiveData<*>
) : Callback<DeepLinkResponse> {

    @Suppress("UNCHECKED_CAST")
    private fun post(wrapper: ResponseWrapper) = (result as MutableLiveData<Any?>).postValue(wrapper)

    override fun onResponse(call: Call<DeepLinkResponse>, response: Response<DeepLinkResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.result != null) {
            val success = SuccessResponse()
            success.data = Gson().toJson(body.result)
            success.message = body.status
            post(ResponseWrapper(success))
        } else {
            val failure = FailureResponse()
            failure.statusCode = response.code()
            failure.message = response.message()
            failure.url = call.request().url.toString()
            post(ResponseWrapper(failure))
        }
    }

    override fun onFailure(call: Call<DeepLinkResponse>, t: Throwable) = post(ResponseWrapper(ExceptionResponse(t)))
}
