package app.data

import app.util.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The exception handler of this package's background work (kind 0: the push token upload; as
 * [ThreadPoolContext], 1 the site detail load, 3 the device registration): a failure is printed and
 * reported instead of crashing the app.
 */
class FeedViewHolder(val kind: Int) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        ErrorReporter.report(exception)
    }
}
