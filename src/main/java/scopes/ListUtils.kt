package scopes

import kotlinx.coroutines.CoroutineScope

/** The scope the result handlers of the home lists are started in. */
object ListUtils {

    @JvmStatic
    fun scope(): CoroutineScope = AppScopes.appScope()
}
