package app.tasks

import android.content.Context
import app.base.SessionStore
import app.clearcut.ClearcutLogger
import com.google.android.gms.internal.firebase_perf.ApplicationInfo
import com.google.android.gms.internal.firebase_perf.ClearcutLogSource
import com.google.android.gms.internal.firebase_perf.MessageBuilder
import com.google.android.gms.internal.firebase_perf.PerfManager

/**
 * The performance transport's state, filled by SwitchRunnable kind 0: the session it reads, the
 * application info it sends, and the helpers and logger it sends them with.
 */
class ApiResult {

    lateinit var sessionStore: SessionStore
    var timestamp = 0L
    lateinit var context: Context
    val applicationInfoBuilder: MessageBuilder<ApplicationInfo> = ApplicationInfo.newBuilder()
    var feedAdapter: FeedAdapter? = null
    var apiResponseHandler: ApiResponseHandler? = null
    var perfManager: PerfManager? = null
    var clearcutLogSource: ClearcutLogSource? = null
    var clearcutLogger: ClearcutLogger? = null

    /** Makes sure the context is read from the loaded session before the helpers are made. */
    fun ensureInitialized() {
        if (!::context.isInitialized) {
            sessionStore.load()
            context = sessionStore.context
        }
    }
}
