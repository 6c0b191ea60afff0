package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope of work that outlives a screen (a favourite toggle, a cache write). */
object AppScopes {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** One failing job does not cancel the others. */
    @JvmStatic
    fun appScope(): CoroutineScope = scope
}
