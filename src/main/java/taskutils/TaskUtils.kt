package taskutils

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Ready-made results for task chains. */
object TaskUtils {

    @JvmStatic
    fun <T> completedTask(result: T?): Task<T?> = Tasks.forResult(result)
}
