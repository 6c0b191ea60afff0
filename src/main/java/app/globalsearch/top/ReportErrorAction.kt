package app.globalsearch.top

import error.ErrorViewModel
import app.core.base.AbstractRecord
import app.core.base.ErrorState

/**
 * Pulls the throwable out of the ErrorState wrapper and reports
 * it via [ErrorViewModel.reportError]. Falls back to a generic Throwable
 * if the wrapper has null throwable.
 */
class ReportErrorAction(
    private val viewModel: TopSearchViewModel,
    private val resultState: AbstractRecord,
) {
    /**
     * The unchecked cast throws ClassCastException when resultState is not an ErrorState, so
     * callers must pass only error results.
     */
    operator fun invoke() {
        val throwable = (resultState as ErrorState).throwable ?: Throwable("Genric")
        viewModel.reportError(throwable)
    }
}
