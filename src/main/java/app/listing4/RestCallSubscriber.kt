/*
 * Wraps one REST call as an RxJava Observable source. On each subscription it picks one endpoint
 * by mode, sends the map, and hands the emitter to a ResponseCallback, which alone emits events.
 * The parameters and mode are fixed at construction, so every subscription repeats the same call.
 */
package app.listing4

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

class RestCallSubscriber(private val repository: SharedViewState,
                         private val mapData: LinkedHashMap<String, Any?>,
                         private val mode: Int) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The mode picks the request; the callback is told which kind of response it handles.
        when (mode) {
            0 -> {
                // If apiService is null, no request is made and the emitter receives no event.
                repository.apiService?.getSiteCateogries(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 5))
            }
            1 -> {
                // Only this mode passes the map itself rather than its JSON string.
                repository.apiService?.updateFavrioute(mapData)?.enqueue(ResponseCallback(emitter, repository, 6))
            }
            2 -> {
                // Modes 2, 4 and 5 call the same endpoint and differ only in the kind passed to
                // the callback.
                repository.apiService?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 2))
            }
            3 -> {
                repository.apiService?.getFavriouteTeltaVan(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 0))
            }
            4 -> {
                repository.apiService?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 3))
            }
            5 -> {
                repository.apiService?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 4))
            }
            else -> {
                // Any mode outside 0 to 5, such as -1, ends up here.
                repository.apiService?.searchSites(JSONObject(mapData).toString())?.enqueue(ResponseCallback(emitter, repository, 1))
            }
        }
    }
}
