package owners

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Coroutine scopes tied to a lifecycle owner. */
object LifecycleScopes {
    /** The owner's scope: its coroutines are cancelled when the owner is destroyed. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
