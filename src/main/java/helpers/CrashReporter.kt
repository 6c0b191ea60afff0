package helpers

/** The feed binding steps used by the recognition award cards. */
typealias CrashReporter = feedhelpers.CrashReporter
