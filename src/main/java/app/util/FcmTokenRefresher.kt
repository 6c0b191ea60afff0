/*
 * Deletes the current instance id, then requests a new one whose success is handed to
 * CallbackAdapter on the main thread.
 */
package app.util

import app.core.session.CoreUtils
import app.question3.AppEventHandler
import app.search.listeners.CallbackAdapter
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException

fun RefreshFCMToken() {
    try {
        FirebaseInstanceId.getInstance().deleteInstanceId()
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackAdapter(1, AppEventHandler.modelWrapperF))
    } catch (e: IOException) {
        // Only an IOException from deleteInstanceId is caught here.
        CoreUtils.logException(e)
        e.printStackTrace()
    }
}
