/*
 * Applies a successful files fetch to the view model: clears the list on refresh, derives paging
 * state from nextPageToken, appends the new items with a null placeholder when another page
 * follows, and reports an error if the list ends up empty, then publishes it.
 */
package app.questions.filter

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.files.model2.FileResult
import app.image2.ViewUtils
import com.oblalin.aurora.sfcore.model.base.BaseResponse

class SiteFilesSuccessHandler(
    private val viewModel: SiteDashboardFilesViewModel,
    private val result: AbstractRecord,
    private val refresh: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val response = (result as SuccessState).data as BaseResponse<*>?
        val fileResult = response?.result as FileResult?

        viewModel.progressVisibility.postValue(View.GONE)

        val list = viewModel.files
        if (refresh) list.clear()

        fileResult?.nextPageToken?.let { token ->
            val prefix = token.take(2)
            // The token's first two characters become selectedIndex if isNumeric accepts them, so
            // a token starting with 03 gives 3; anything else gives -1, which ends paging.
            viewModel.selectedIndex = if (ViewUtils.isNumeric(prefix)) prefix.toInt() else -1
            viewModel.selectedId = token
        } ?: run {
            viewModel.selectedIndex = -1
        }

        viewModel.isLoading = false
        fileResult?.listOfItems?.let { items ->
            viewModel.emptyVisibility.postValue(View.GONE)
            // The previous page's placeholder is dropped before appending, so the list holds at
            // most one null, at its end.
            if (list.isNotEmpty() && list[list.size - 1] == null) list.removeAt(list.size - 1)
            items.forEach { list.add(it) }
            // A null entry is appended after the items when another page exists; the next page or
            // the error handler removes it.
            if (viewModel.selectedIndex > 0) list.add(null)
        }

        if (list.isEmpty()) {
            viewModel.reportError(Throwable("Genric"), 0, false)
        }

        viewModel.isRefreshing.postValue(false)
        viewModel.fileLiveData.postValue(list)
    }
}
