package emitters

import app.launchpad.FavouritePeopleRepository
import app.network.callback.RetrofitResponseCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the reply of one list request; [kind] selects the request:
 * 21 fetches a page of favourite people ([params] carries the page token, size and filter) from
 * [repository] and emits it as a PeopleFavoriteListing.
 */
class RequestEmitter(
    private val kind: Int,
    private val repository: Any?,
    private val params: Any?
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            21 -> {
                val favouritePeopleRepository = repository as FavouritePeopleRepository
                // Without a rest API nothing is enqueued and the emitter never emits.
                favouritePeopleRepository.restApi?.getFavriouteData_People(params)
                    ?.enqueue(RetrofitResponseCallback(favouritePeopleRepository, emitter, 1))
            }
            else -> emitter.onError(Throwable("Genric"))
        }
    }
}
