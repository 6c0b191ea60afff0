package app.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.network6.RequestCache
import app.share.BaseShareHandler
import java.util.WeakHashMap

class DataViewModel(baseRepository: BaseShareHandler) : BaseViewModel(baseRepository) {

    /**
     * This exposes the constructor argument under its narrower share-handler type.
     */
    protected val baseRepository: BaseShareHandler = baseRepository

    /**
     * Each view model owns its own request cache.
     */
    val store = RequestCache()

    /**
     * Responses of this view model's requests; each fetch's response holder is passed on here.
     */
    val results = MediatorLiveData<Any?>()

    /** The live data of the last fetch, so a new fetch replaces it as the source of results. */
    private var pendingSource: LiveData<Any?>? = null

    /**
     * Requests the user's alerts from the repository; the response (a ResponseHolder, or null on
     * failure) arrives on results.
     */
    fun fetchAboutMeResponse() {
        pendingSource?.let { results.removeSource(it) }
        val source: LiveData<Any?> = baseRepository.createRequest("alertData", WeakHashMap<String, Any>()) as LiveData<Any?>
        pendingSource = source
        results.addSource(source) { results.value = it }
    }

}
