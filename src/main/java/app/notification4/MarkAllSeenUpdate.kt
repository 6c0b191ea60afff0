/*
 * Publishes notificationCount to countLiveData after switching to the main dispatcher.
 */
package app.notification4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationViewModel.markAllSeenUpdate(notificationCount: Int) {
    withContext(Dispatchers.Main) {
        countLiveData.postValue(notificationCount)
    }
}
