package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine start for view models and paging checks of the lists.
 */
object CoroutineLauncher {
    // Bit 1 of mask selects the empty context, bit 2 the default start.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        concurrency.CoroutineLauncher.launch(scope, context, start, block, mask)

    // A next-page token that is present and not the literal "null" means more pages follow.
    @JvmStatic
    fun hasMore(token: String?): Boolean = !token.isNullOrEmpty() && !token.equals("null", ignoreCase = true)

    @JvmStatic
    fun isNotNullOrBlank(text: String?): Boolean = !text.isNullOrBlank()
}
