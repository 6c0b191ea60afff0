package app.tasks

import com.google.android.gms.internal.firebase_perf.b1_2
import com.google.firebase.perf.internal.`zza$zza`
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/** Tracks whether the app is in the foreground, which the performance events are tagged with. */
class ApiResponseHandler private constructor() {

    @Volatile
    var isForeground = false

    companion object {
        private val instance = ApiResponseHandler()

        /** The process-wide handler. */
        @JvmStatic
        fun create(): ApiResponseHandler = instance
    }

    /** The process state last seen; trackers start from it when they register. */
    @JvmField
    @Volatile
    var currentAppState: b1_2 = b1_2.APPLICATION_PROCESS_STATE_UNKNOWN

    /** The registered state trackers, held weakly; lock on the set while changing it. */
    @JvmField
    val appStateClients: MutableSet<WeakReference<`zza$zza`>> = HashSet()

    /** How many metrics the trackers have counted. */
    @JvmField
    val metricCount = AtomicInteger(0)
}
