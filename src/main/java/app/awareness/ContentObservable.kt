/*
 * Wraps one of two calls of the repository's API service as an RxJava observable. Subscribing
 * builds the call from mapData and enqueues it with a RepositoryCallback that reports to the
 * emitter. Kind 0 sends mapData as a JSON string to the related content endpoint; any other kind
 * passes the map to the page detail endpoint.
 */
package app.awareness

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

/**
 * Starts a request of [repository] built from [mapData] and reports its outcome to the emitter;
 * [kind] selects the related content request or, otherwise, the page detail request.
 */
class ContentObservable(
    val repository: FileDownloader,
    val mapData: LinkedHashMap<String, Any>,
    val kind: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            KIND_RELATED_CONTENT -> {
                // The map is serialized through org.json, so its values must be types JSONObject
                // can wrap.
                val jsonObject = JSONObject(mapData as Map<Any?, Any?>)
                val restInterface2 = repository.apiService
                val request2 = restInterface2.getRelatedContent(jsonObject.toString())
                // A null call is never enqueued, so the emitter then gets neither a value nor an
                // error.
                if (request2 != null) {
                    request2.enqueue(
                        RepositoryCallback(
                            emitter,
                            repository,
                            1
                        )
                    )
                }
            }

            else -> {
                val restInterface = repository.apiService
                val request = restInterface.getPageDetailAPI(mapData)
                if (request != null) {
                    request.enqueue(
                        RepositoryCallback(
                            emitter,
                            repository,
                            0
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val KIND_RELATED_CONTENT = 0
    }
}
