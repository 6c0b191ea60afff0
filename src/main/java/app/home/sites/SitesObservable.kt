/*
 * Turns one site request into an RxJava Observable. Each subscription enqueues one call on
 * apiRepository.restApi and gives the emitter to a ResponseCallback, which receives the reply
 * asynchronously. If restApi is null, the safe calls skip the request and the emitter is never
 * signalled.
 */
package app.home.sites

import app.api.QueryParams
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SitesObservable(val apiRepository: SiteRepository,val request:QueryParams,val requestType:Int):ObservableOnSubscribe<Any> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // requestType picks the endpoint; the last callback argument picks how the reply is handled
        when(requestType){
            // Types 0 to 3, 5 and 6 all call getSites, with handler codes 6, 1, 5, 4, 3 and 0.
            // Type 4 calls getSiteCateogries with code 7, and any other value calls getSearchSites
            // with code 2.
            0 -> apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,6))
            1 -> apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,1))
            2 -> apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,5))
            3 ->apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,4))
            4 ->apiRepository.restApi?.getSiteCateogries(request)?.enqueue(ResponseCallback(apiRepository,emitter,7))
            5->apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,3))
            6->apiRepository.restApi?.getSites(request)?.enqueue(ResponseCallback(apiRepository,emitter,0))
            else -> apiRepository.restApi?.getSearchSites(request)?.enqueue(ResponseCallback(apiRepository,emitter, 2))
        }
    }

}
