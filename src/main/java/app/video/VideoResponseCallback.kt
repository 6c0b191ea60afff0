package app.video

import app.dispatch.emitFailure
import app.dispatch.emitReply
import app.zeus.BaseZeusRepository
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers the video requests of [repository] (kind 2: the must-read (norne-to) toggle of a video); the reply body is emitted as it came.
 * A reply with status "error" or a failed HTTP code ends the stream with its error; a failed call
 * with the app's network error.
 */
class VideoResponseCallback(val kind: Int, val repository: BaseZeusRepository, private val emitter: ObservableEmitter<Any>) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) = emitReply(emitter, response)

    override fun onFailure(call: Call<Any>, t: Throwable) = emitFailure(emitter, t)
}
