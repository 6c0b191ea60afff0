/*
 * Adapts two API calls into an RxJava source: on subscribe it enqueues one call and hands its
 * result to a ResponseCallback that wraps the emitter.
 */
package app.content.rx

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

class ContentCallOnSubscribe(
    @JvmField val responseHelper: ResponseHelper,
    params: LinkedHashMap<String, Any>,
    @JvmField val type: Int
) : ObservableOnSubscribe<Any> {

    @JvmField
    val params: Map<String, Any> = params

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Type 0 sends the params serialised as a JSON string and tags the callback 0; any other
        // type sends the map itself and tags the callback 1.
        if (type == 0) {
            responseHelper.apiService.getAlbumDetailCall(JSONObject(params).toString()).enqueue(ResponseCallback(emitter, responseHelper, 0))
        } else {
            responseHelper.apiService.getLikeUnlikeContent(params).enqueue(ResponseCallback(emitter, responseHelper, 1))
        }
    }
}
