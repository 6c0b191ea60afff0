package presenter

import logging.CrashReporter

/**
 * Receives the outcome of a delete request: kind 0 the server's answer, any other kind the error.
 */
class DeleteFeedHandler(private val presenter: MediaPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> presenter.deleteResult.value = result
            else -> {
                val throwable = result as? Throwable
                throwable?.let { CrashReporter.logException(it) }
                presenter.deleteError.value = throwable
            }
        }
    }
}
