package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine start and text check used by the search bindings.
 */
object CoroutineLauncher {
    // Bit 1 of mask selects the empty context, bit 2 the default start.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        concurrency.CoroutineLauncher.launch(scope, context, start, block, mask)

    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()
}
