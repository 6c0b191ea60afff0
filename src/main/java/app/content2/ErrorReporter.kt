package app.content2

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import coroutines.CoroutineLauncher

class ErrorReporter(
    private val viewModel: TilesViewModel,
    private val state: AbstractRecord,
    private val list: ArrayList<Any>
) {
    fun report() {
        // Throws ClassCastException if the state is not an ErrorState. A null error is reported as
        // a generic Throwable.
        val error = (state as ErrorState).throwable
        viewModel.reportError(error ?: Throwable("Genric"), list.size, CoroutineLauncher.isFirstPage(viewModel.page))
    }
}
