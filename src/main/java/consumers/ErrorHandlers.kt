package consumers

import crash.CrashReporter

/**
 * Error callbacks of the page detail subscriptions (value store, file stream, transactions, image
 * loading): each failure is recorded as a non-fatal crash report.
 */
object ErrorHandlers {
    private fun recorder(): (Any?) -> Unit = { error -> if (error is Throwable) CrashReporter.logException(error) }

    @JvmField
    val valueStoreError: (Any?) -> Unit = recorder()

    @JvmField
    val fileStreamError: (Any?) -> Unit = recorder()

    @JvmField
    val transactError: (Any?) -> Unit = recorder()

    @JvmField
    val imageLoaderError: (Any?) -> Unit = recorder()
}
