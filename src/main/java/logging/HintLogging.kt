package logging

import app.util3.CoroutineLauncher
import io.sentry.ILogger

/** Logging of crash-report hints that arrive with a type other than the one expected. */
object HintLogging {

    /**
     * Logs at debug level that [hint] is not a [expectedClass]; without a logger nothing is
     * logged.
     */
    @JvmStatic
    fun logUnexpectedHint(logger: ILogger?, expectedClass: Class<*>, hint: Any?) {
        if (logger != null) {
            CoroutineLauncher.logTypeMismatch(logger, expectedClass, hint)
        }
    }
}
