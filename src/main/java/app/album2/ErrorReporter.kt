/*
 * Shows an error Resource on the view model as an error state, with page size 1 and an empty state
 * flagged; report expects a Resource.Error.
 */
package app.album2

import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.commons.model.Resource

class ErrorReporter(private val resource: Resource<*>, private val viewModel: ErrorViewModel) {
    fun report() {
        val throwable = (resource as Resource.Error).throwable ?: Throwable(
            "Genric"
        )
        viewModel.showErrorState(throwable, 1, true)
    }
}
