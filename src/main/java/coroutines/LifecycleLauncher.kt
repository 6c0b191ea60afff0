package coroutines

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts coroutine bodies (suspend lambda objects) in a screen's lifecycle scope, so they are
 * cancelled when the screen is destroyed.
 */
class LifecycleLauncher(val scope: LifecycleCoroutineScope) {
    fun launch(block: Any): Job = concurrency.CoroutineLauncher.launch(scope, null, null, block, 3)
}
