package app.deeplink

import app.crash.CrashReporter

/**
 * Repository of the deep-link and verify-email screens. The loaders make the requests; a fetch
 * that fails is handed here instead of to the screen state.
 */
open class DeepLinkRepository {

    /** Records a failed deep-link fetch with the crash reports. */
    fun catchError(throwable: Throwable) {
        CrashReporter.report(throwable)
    }
}
