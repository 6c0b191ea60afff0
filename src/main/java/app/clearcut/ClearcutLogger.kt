package app.clearcut

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.clearcut.ClearcutEventBuilder
import com.google.android.gms.internal.clearcut.ClearcutPolicy

/**
 * Logs performance events for one app id: each event is stamped by the builder and written only
 * when the policy allows sending.
 */
class ClearcutLogger(
    context: Context,
    val appId: String?,
    private val eventBuilder: ClearcutEventBuilder,
    private val policy: ClearcutPolicy
) {
    private val appContext: Context = context.applicationContext ?: context

    /** Writes the event; false when the policy holds it back. */
    fun log(payload: ByteArray): Boolean {
        if (!policy.canSend()) return false
        val event = eventBuilder.build(payload)
        Log.d("FirebasePerformance", "Logging event for ${appId ?: appContext.packageName}: ${event.keys}")
        return true
    }
}
