/*
 * Holds the repository that the refresher, fetcher and loader classes reach through, and starts
 * two kinds of background work. Mobile content downloads a CSS and a JS file from the internal
 * base URL in two independent coroutines, so either may finish first. Each download goes to its
 * own StateCollector under a local file name. Device registration syncs the FCM token, asking
 * Firebase only when none is stored.
 */
package app.devicetoken

import app.api.QueryParams
import app.base2.UiState
import app.data.ActionCollector
import app.data.StateCollector
import app.data.ThreadPoolContext
import app.feed.viewmodel.BaseViewModel
import app.net.AppPreferences
import app.network.flows.UserSessionSync
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

open class MobileContentViewModel(val repository: UserSessionSync = UserSessionSync()) : BaseViewModel(null) {
    val state = MutableStateFlow(UiState(false, ""))

    fun loadMobileContent() {
        val cssFileName = "mobileContent.min.css"
        val cssUrl = AppPreferences.getBaseUrlInternalLink() + cssFileName
        // GlobalScope is not cancelled along with this object, so the download can outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            repository.downloadFile(cssUrl)
                .collect(StateCollector(13, this@MobileContentViewModel, "mobileContent.css"))
        }

        val jsFileName = "mobileContent.min.js"
        val jsUrl = AppPreferences.getBaseUrlInternalLink() + jsFileName
        GlobalScope.launch(Dispatchers.IO) {
            repository.downloadFile(jsUrl)
                .collect(StateCollector(13, this@MobileContentViewModel, "mobileContent.js"))
        }
    }

    fun registerDevice() {
        val handler = ThreadPoolContext(3)
        // This is a var because the coroutine may replace it with the token from Firebase.
        var fcmToken = AppPreferences.getFcmToken()
        GlobalScope.launch(Dispatchers.IO + handler) {
            // No stored token yet: ask Firebase for the current one
            if (fcmToken.isEmpty()) {
                // await suspends until Firebase's task completes; a failed task throws out of this
                // coroutine.
                withContext(Dispatchers.Default) {
                    fcmToken = FirebaseInstanceId.getInstance().instanceId.await().token
                }
            }
            // Stop without syncing if the token is still empty after the Firebase lookup.
            if (fcmToken.isEmpty()) return@launch
            val requestModel = QueryParams()
            requestModel.setDeviceType("Android")
            requestModel.setDeviceToken(fcmToken)
            requestModel.setBundleId("com.example.app")
            repository.syncFcmToken(requestModel)
                .collect(ActionCollector.FCM_TOKEN_SYNC)
        }
    }
}
