/*
 * Posts a RequestState whose url field carries a JSON app-name string to liveData for its
 * observers.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.common.CommonUtils
import app.livedata.ConnectAppLiveData
import app.network8.RequestState
import java.util.WeakHashMap

class AppNameViewModel (baseRepository: ConnectAppLiveData) : BaseViewModel(baseRepository)  {
    val liveData = MutableLiveData<RequestState>()
    private val request: RequestState = RequestState()

    // Publishes a request whose body carries the app name
    fun setAppName(appName: String) {
        val requestParams = WeakHashMap<String, Any>()
        // For the name Notes this yields {"appName":"Notes"}, stored in the request's url field.
        val endUrl = CommonUtils.concatThree("{\"appName\":\"", appName, "\"}")

        request.requestTags = requestParams
        request.url = endUrl
        // Each call mutates and reposts the one request object, and several posts before the main
        // thread runs deliver only the last value.
        liveData.postValue(request)
    }
}
