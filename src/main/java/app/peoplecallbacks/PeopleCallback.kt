package app.peoplecallbacks

import app.dispatch.emitFailure
import app.dispatch.emitReply
import app.people.PeopleRepository
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers the favourite people request of [repository] (kind 0); the reply body is emitted as it came.
 * A reply with status "error" or a failed HTTP code ends the stream with its error; a failed call
 * with the app's network error.
 */
class PeopleCallback(val repository: PeopleRepository, private val emitter: ObservableEmitter<Any>, val kind: Int) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) = emitReply(emitter, response)

    override fun onFailure(call: Call<Any>, t: Throwable) = emitFailure(emitter, t)
}
