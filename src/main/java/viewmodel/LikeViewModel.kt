package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.feed.loader.FeedInteractionLoader
import app.feed.viewmodel.BaseViewModel
import app.network8.RequestState
import java.util.WeakHashMap

/**
 * Like/unlike of a reply: the screen fills [likeRequest] (params with the "request" kind the
 * interaction loader switches on, and the JSON body), creates [likeResult] once, and hands the
 * request to [likeUseCase]; the loader's answer is forwarded into [likeResult].
 */
class LikeViewModel(val repository: FeedInteractionLoader) : BaseViewModel(repository) {

    /** Result of the latest like/unlike call; created lazily by the screen. */
    var likeResult: MutableLiveData<Any?>? = null

    /** The reusable request holder of the next like/unlike call. */
    val likeRequest = RequestState()

    val likeUseCase = LikeUseCase()

    inner class LikeUseCase {

        /** Runs [request] through the interaction loader and posts its answer to [likeResult]. */
        fun execute(request: RequestState) {
            @Suppress("UNCHECKED_CAST")
            val params = request.params as WeakHashMap<String, Any>
            @Suppress("UNCHECKED_CAST")
            val source = repository.createRequest(params["request"] as String?, params) as LiveData<Any?>
            source.observeForever(object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // One call gives one answer: stop listening once it has arrived.
                    source.removeObserver(this)
                    likeResult?.postValue(value)
                }
            })
        }
    }
}
