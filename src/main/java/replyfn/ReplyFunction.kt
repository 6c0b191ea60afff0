package replyfn

import json.JsonUtils
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import app.network6.ErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import app.reply.ReplyViewModel
import app.repository.FeedRepository
import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.model.feed.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Switch-map step of the reply screen's replies: each request the view model's trigger receives
 * (its body is the post's replies query: post id, size, sort, filter) goes to the feed list
 * endpoint of the view model's feed repository; the post with its first page of replies comes
 * back as a list of posts in a StatusDataResponse, failures as an ErrorResponse.
 */
class ReplyFunction(private val viewModel: ReplyViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val params = input as ReplyViewModel.Params
        val repository = viewModel.baseRepositorys as FeedRepository
        val liveData = MutableLiveData<Any?>()
        repository.restApi.feedList(params.body).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                if (body == null) {
                    liveData.postValue(ResponseHolder(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                    return
                }
                val status = StatusDataResponse()
                status.data = ArrayList(body.result?.listOfItems ?: emptyList())
                liveData.postValue(ResponseHolder(status))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                liveData.postValue(ResponseHolder(ErrorResponse(NetworkErrorMapper.mapThrowable(t))))
            }
        })
        return liveData
    }
}
