package app.util2

import app.crash.CrashReporter
import app.search.listeners.CallbackAdapter
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.io.IOException

// Drops the current instance id and requests a new one
fun refreshFcmToken() {
    try {
        // Deleting the id invalidates the old token, and the following instanceId call creates a
        // new one. deleteInstanceId blocks and throws IOException on failure, which is why it is
        // wrapped here.
        FirebaseInstanceId.getInstance().deleteInstanceId()
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            CallbackAdapter(2) { token -> token }
        )
}catch (e: IOException){
    CrashReporter.logException(e)
e.printStackTrace()

}
}

/** [refreshFcmToken] as a coroutine block, for launching it off the main thread after logout. */
class FcmTokenRefresher(private val continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshFcmToken()
}
