/*
 * Applies a failed files fetch to the view model: hides progress, reports the error, clears the
 * loading flag, removes a trailing null placeholder when more pages were expected, and republishes
 * the list.
 */
package app.questions.filter

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.ErrorState

class SiteFilesErrorHandler(
    private val viewModel: SiteDashboardFilesViewModel,
    private val result: AbstractRecord,
    private val refresh: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.progressVisibility.postValue(View.GONE)

        val throwable = (result as ErrorState).throwable ?: Throwable("Genric")
        val list = viewModel.files

        // Retry is offered only for a load-more failure, that is when not refreshing and a further
        // page exists.
        val showRetry = refresh.not() && viewModel.selectedIndex > 0
        viewModel.reportError(throwable, list.size, showRetry)
        viewModel.isLoading = false

        // Requires a non-empty list whenever selectedIndex is positive.
        if (viewModel.selectedIndex > 0 && list[list.size - 1] == null) {
            list.removeAt(list.size - 1)
        }

        viewModel.fileLiveData.postValue(list)
    }
}
