package logging

/** Adds a tagged line to the crash log. */
fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)

/** Reports a caught exception to the crash log. */
fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)
