package coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The lifecycle coroutine scope of a screen, for starting its state collectors.
 */
object LifecycleScopes {
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleLauncher = LifecycleLauncher(owner.lifecycleScope)
}
