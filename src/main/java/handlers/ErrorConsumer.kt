package handlers

import io.reactivex.functions.Consumer
import io.reactivex.exceptions.UndeliverableException
import logging.CrashReporter

/**
 * Process-wide RxJava error handler installed by a component while its requests run: an error
 * that reaches no subscriber (for example a failure after the request was disposed) is reported
 * instead of crashing the app. [owner] installed the handler and [source] tells its call site
 * apart; both are recorded with the error.
 */
class ErrorConsumer(private val owner: Any, private val source: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val cause = if (error is UndeliverableException && error.cause != null) error.cause!! else error
        CrashReporter.log("RxError", owner.javaClass.simpleName + "#" + source + ": " + cause)
        CrashReporter.logException(cause)
    }
}
