package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine starters used by the screens, and the image address helper of the carousel.
 */
object CoroutineLauncher {

    // Starts block in scope; bit 1 of mask selects the empty context, bit 2 the default start.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int
    ): Job {
        val launchContext = if ((mask and 1) != 0) EmptyCoroutineContext else context!!
        val launchStart = if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    // Protocol-relative and plain http addresses are turned into https ones; blank gives "".
    @JvmStatic
    fun resolveImageUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val trimmed = url.trim()
        return when {
            trimmed.startsWith("https://", ignoreCase = true) -> trimmed
            trimmed.startsWith("http://", ignoreCase = true) -> "https://" + trimmed.substring(7)
            trimmed.startsWith("//") -> "https:$trimmed"
            else -> trimmed
        }
    }
}
