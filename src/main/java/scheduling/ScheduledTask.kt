package scheduling

import java.io.Flushable
import java.util.concurrent.Executor

/**
 * A flush of [pending] that is scheduled at most once at a time: [isScheduled] and the flush are
 * guarded by [lock].
 */
class ScheduledTask(val pending: Flushable) {
    val lock = Any()
    var isScheduled = false

    /** Posts one flush to [executor] unless one is already waiting. */
    fun schedule(executor: Executor) {
        synchronized(lock) {
            if (isScheduled) return
            isScheduled = true
        }
        executor.execute(androidx.activity.a_2(this, 4))
    }
}
