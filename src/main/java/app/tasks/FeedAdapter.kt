package app.tasks

import android.content.Context

/**
 * The allowance of performance events per minute for the app: [tryAcquire] takes one while any is
 * left in the current minute.
 */
class FeedAdapter(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private var windowStart = 0L
    private var used = 0

    @Synchronized
    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        if (now - windowStart >= 60_000L) {
            windowStart = now
            used = 0
        }
        if (used >= EVENTS_PER_MINUTE) return false
        used++
        return true
    }

    companion object {
        const val EVENTS_PER_MINUTE = 300
    }
}
