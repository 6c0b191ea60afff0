package app.coroutines

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Starts coroutines for view models, adapters and collectors, and holds the text checks those
 * paths use. In launch/async, bit 1 of [mask] means "no context given", bit 2 "default start".
 */
object CoroutineLauncher {

    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Function2<*, *, *>) = block as suspend CoroutineScope.() -> Any?

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
               block: Function2<*, *, *>, mask: Int = 3): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        val body = asBlock(block)
        return scope.launch(ctx, st) { body() }
    }

    /** The same start for a lambda body. */
    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
               block: suspend CoroutineScope.() -> Unit, mask: Int = 3): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, st, block)
    }

    @JvmName("asyncBlock")
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T,
                  mask: Int = 1): Deferred<T> {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.async(ctx, block = block)
    }

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int = 1): Deferred<Any?> {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val body = asBlock(block)
        return scope.async(ctx) { body() }
    }

    @JvmStatic
    fun launchAsync(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int = 1): Deferred<Any?> =
        async(scope, context, block, mask)

    /** Runs [block] in [context] and returns its result once it finishes. */
    suspend fun <T> runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** Waits for a Play services task; a failed task rethrows its exception, a cancelled one cancels the caller. */
    suspend fun <T> awaitTask(task: Task<T>): T? = suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener { done ->
            val error = done.exception
            when {
                done.isCanceled -> cont.cancel()
                error != null -> cont.resumeWithException(error)
                else -> cont.resume(done.result)
            }
        }
    }

    /** Text that is not null, not blank and not the literal "null". */
    @JvmStatic fun hasContent(text: String?): Boolean = !text.isNullOrBlank() && text != "null"
    @JvmStatic fun hasText(text: String?): Boolean = hasContent(text)
    @JvmStatic fun hasValue(text: String?): Boolean = hasContent(text)
    @JvmStatic fun isNonBlank(text: String?): Boolean = !text.isNullOrBlank()
    @JvmStatic fun hasTitleText(text: String?): Boolean = hasContent(text)
    @JvmStatic fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
    @JvmStatic fun isTextSet(text: String?): Boolean = hasContent(text)
    @JvmStatic fun isDateSet(text: String?): Boolean = hasContent(text)
    @JvmStatic fun isValid(text: String?): Boolean = hasContent(text)

    /** Calendar days from today until [date] (an ISO UTC timestamp); 0 when it cannot be read. */
    @JvmStatic fun daysUntil(date: String?): Int = app.util3.CoroutineLauncher.getDaysUntil(date)

    /** Days until the next cycle opens, one week after [closesAt]. */
    @JvmStatic fun daysToNextCycle(closesAt: String): Int = app.util3.CoroutineLauncher.getDaysUntilClose(closesAt)
}
