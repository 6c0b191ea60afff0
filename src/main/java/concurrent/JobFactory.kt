package concurrent

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Parent jobs for background work whose children fail independently.
 */
object JobFactory {
    @JvmStatic
    fun job(): Job = SupervisorJob()
}
