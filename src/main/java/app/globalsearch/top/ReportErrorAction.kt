package app.globalsearch.top

import kotlinx.coroutines.CoroutineScope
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
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: TopSearchViewModel, resultState: AbstractRecord, continuation: Any?) : this(viewModel, resultState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * The unchecked cast throws ClassCastException when resultState is not an ErrorState, so
     * callers must pass only error results.
     */
    operator fun invoke() {
        val throwable = (resultState as ErrorState).throwable ?: Throwable("Genric")
        viewModel.reportError(throwable)
    }
}
