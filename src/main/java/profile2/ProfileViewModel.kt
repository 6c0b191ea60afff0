/*
 * Sends a profile "about" update. setProfileAboutData fills a single shared RequestCache with five
 * fields and posts it. The LiveData from fetchValueFromRepository turns each posted request into a
 * repository call through baseRepository.createRequest.
 */
package profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import java.util.WeakHashMap
import app.network6.RequestCache
import app.share.BaseShareHandler

class ProfileViewModel(private val baseRepository: BaseShareHandler) : BaseViewModel(baseRepository) {

    private val loadListInput = MutableLiveData<RequestCache>()
    private val networkRequest = RequestCache()

    fun setProfileAboutData(text: String, timeZoneId: String, firstName: String, lastName: String, supportedLanguageId: String) {
        val map = WeakHashMap<String, String>()
        map["about"] = text
        map["timezone"] = timeZoneId
        map["firstName"] = firstName
        map["lastName"] = lastName
        map["supportedLanguageId"] = supportedLanguageId

        // The same RequestCache instance is overwritten and reposted on every call. postValue
        // delivers only the latest value when several posts arrive before the main thread runs, so
        // rapid saves collapse into one.
        val networkRequest = this.networkRequest
        networkRequest.entries = map
        loadListInput.postValue(networkRequest)
    }

    // Each request posted to loadListInput is switch-mapped to a fresh repository call; the one
    // switch-map is shared, so every observer of the screen sees the same call (one save request)
    private val repositoryResult: LiveData<*> by lazy { SwitchMapLiveData(loadListInput) { request -> switchMapRepository(this, request) } }

    fun fetchValueFromRepository(): LiveData<*> {
        return repositoryResult
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun switchMapRepository(self: ProfileViewModel, request: RequestCache): LiveData<*>? =
            self.baseRepository.createRequest(request.tag, request.entries as WeakHashMap<String, Any>?)
    }
}
