package logging

/** Adds a tagged line to the crash log. */
fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
