package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/** The context key of coroutine exception handlers. */
object w_2 {
    @JvmField
    val f: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
}
