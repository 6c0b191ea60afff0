/*
 * Enqueues one media API call when subscribed, against a fixed absolute URL with the stored query
 * map and body. Mode 0 calls addContent and reports through EmitterCallback code 6, and any other
 * mode calls addEntry with code 4.
 */
package app.network.callbacks

import app.awareness.EmitterCallback
import params.RequestParams
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MediaAddSubscriber(private val repository : VideoRepository, private val requestMap : LinkedHashMap<String, Any>, private val requestBody: RequestParams, private val mode : Int)
    :  ObservableOnSubscribe<Any> {
    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when(mode){
            0->{
                // If apiService or the returned call is null, nothing is sent and the emitter
                // receives no signal.
                if(repository.apiService!= null) {
                    val request = repository.apiService!!.addContent("https://www.kaltura.com/api_v3/service/media/action/addContent", requestMap, requestBody)
                    request?.enqueue(EmitterCallback(emitter, 6))
                }
            }
            else->{
                if(repository.apiService!= null) {
                    val request = repository.apiService!!.addEntry("https://www.kaltura.com/api_v3/service/media/action/add",requestMap,requestBody)
                    request?.enqueue(EmitterCallback(emitter, 4))
                }
            }
        }
    }
}
