package replyfn

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.network6.DataResponse
import app.network6.ErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.RequestState
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.viewmodel5.ModerationViewModel
import com.google.gson.Gson
import replies.ReplyCommentResponse

/**
 * Switch-map step of posting a reply: each reply request the view model posts (its body and
 * request tags) is run by its loader, and the live data of that run becomes the post result.
 * The loader answers in the first variant's wrapper; the reply screen reads a ResponseHolder:
 * the posted reply (a ReplyCommentResponse), a refusal's message or the failure, each with the
 * request's tags.
 */
class WritePostFunction(private val viewModel: ModerationViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        @Suppress("UNCHECKED_CAST")
        val result = viewModel.host.runRequest(request.url, request.requestTags, request.call) as LiveData<Any?>
        return result.map { answer ->
            when (val response = (answer as ResponseWrapper?)?.response) {
                is SuccessResponse -> ResponseHolder(StatusDataResponse().apply {
                    headers = response.headers
                    data = Gson().run { fromJson(toJson(response.data), ReplyCommentResponse::class.java) }
                })
                is FailureResponse -> ResponseHolder(DataResponse().apply { headers = response.headers; message = response.message })
                is ExceptionResponse -> ResponseHolder(ErrorResponse(response.error).apply { headers = response.headers })
                else -> answer
            }
        }
    }
}
