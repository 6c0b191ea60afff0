/*
 * Reports a record's failure to the tiles view model; invoking it as a suspend block simply runs
 * report.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import coroutines.CoroutineLauncher

class ErrorReporter(
    private val viewModel: TilesViewModel,
    private val state: AbstractRecord,
    private val list: List<*>
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: TilesViewModel, state: AbstractRecord, list: List<*>, continuation: Any?) : this(viewModel, state, list)

    override suspend fun invoke(scope: CoroutineScope) { report() }

    fun report() {
        // The state must be an ErrorState, or this cast throws.
        val error = (state as ErrorState).throwable
        // A null throwable is replaced by a new Throwable, and the first-page flag comes from the
        // view model's current page.
        viewModel.reportError(error ?: Throwable("Genric"), list.size, CoroutineLauncher.isFirstPage(viewModel.page))
    }
}
