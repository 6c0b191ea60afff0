package feedbinding

/** The feed row binding steps, shared with the other feed lists. */
typealias CrashReporter = feedhelpers.CrashReporter
