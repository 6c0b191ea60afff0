/*
 * Three Retrofit callbacks turn one HTTP reply into an RxJava emission. A failed call goes to
 * NetworkErrorMapper as a throwable, and a non-2xx reply goes as its status code string. A 2xx
 * body whose status reads "error" goes as an error code, and any other body is emitted with
 * onNext. A 2xx reply with a null body emits nothing, and the three classes differ only in body
 * type and error field.
 */
package app.carousel2

import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import io.reactivex.ObservableEmitter
import contentmodel.ContentListing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.response2.StatusResponse

/**
 * getCarouselData creates one of these for each reply and passes it a body already converted from
 * the raw JSON.
 */
class ResponseCallback(
        private val modelRequester: ModelRequester,
        private val emitter: ObservableEmitter<in CarouselResponse>
) : Callback<CarouselResponse> {

    override fun onFailure(call: Call<CarouselResponse>, t: Throwable) {
        NetworkErrorMapper.emitThrowable(emitter, t)
    }

    override fun onResponse(call: Call<CarouselResponse>, response: Response<CarouselResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Case is ignored, so a status such as "ERROR" also counts as failure.
                if (!it.status.equals("error", true)) {
                    emitter.onNext(it)
                } else {
                    // A body with no error text falls back to the code "Genric".
                    NetworkErrorMapper.emitErrorCode(emitter, it.errorMessage ?: "Genric")
                }
            }
        } else {
            // For example, a 404 reply emits the code string "404".
            NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
        }
    }
}

class ContentListingCallback(
        private val modelRequester: ModelRequester,
        private val emitter: ObservableEmitter<in ContentListing>
) : Callback<ContentListing> {

    override fun onFailure(call: Call<ContentListing>, t: Throwable) {
        NetworkErrorMapper.emitThrowable(emitter, t)
    }

    override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
        if (response.isSuccessful) {
            response.body()?.let {
                if (!it.status.equals("error", true)) {
                    emitter.onNext(it)
                } else {
                    // ContentListing and StatusResponse carry their error text in message rather
                    // than errorMessage.
                    NetworkErrorMapper.emitErrorCode(emitter, it.message ?: "Genric")
                }
            }
        } else {
            NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
        }
    }
}

class StatusResponseCallback(
        private val modelRequester: ModelRequester,
        private val emitter: ObservableEmitter<in StatusResponse>
) : Callback<StatusResponse> {

    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
        NetworkErrorMapper.emitThrowable(emitter, t)
    }

    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                if (!it.status.equals("error", true)) {
                    emitter.onNext(it)
                } else {
                    NetworkErrorMapper.emitErrorCode(emitter, it.message ?: "Genric")
                }
            }
        } else {
            NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
        }
    }
}
