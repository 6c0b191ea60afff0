/*
 * Handles a failed content load by hiding the content view, reporting the error and republishing
 * the remaining items so observers refresh.
 */
package app.sitecontent

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.ErrorState

fun handleError(viewModel: SiteContentViewModel, result : AbstractRecord, processRefresh: Boolean) {
    viewModel.contentVisibility.value = View.GONE
    val values = viewModel.items
    // The last flag is true only when a later page failed during paging, e.g. processRefresh false
    // with nextPageToken 3.
    viewModel.reportError((result as ErrorState).throwable
            ?: Throwable("Genric"), values.size, !processRefresh && viewModel.nextPageToken > 0)
    viewModel.loaded = false
    // Drop the trailing "load more" footer entry
    if (viewModel.nextPageToken > 0 && values[values.size - 1] == null) {
        values.removeAt(values.size - 1)
    }
    viewModel.itemsLiveData.value = values
}
