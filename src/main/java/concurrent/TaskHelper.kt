package concurrent

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Already-finished tasks for code paths that have their result at hand.
 */
object TaskHelper {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Tasks.forResult(value)
}
