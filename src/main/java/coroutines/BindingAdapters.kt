package coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The lifecycle coroutine scope of a screen, for starting its flow observers.
 */
object BindingAdapters {
    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleLauncher = LifecycleLauncher(owner.lifecycleScope)
}
