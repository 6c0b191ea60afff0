/*
 * Applies a successful files page to the view model: it optionally clears the list, updates paging
 * from the page token, appends the new files and publishes the list. A trailing null row marks
 * that another page can be loaded. A list still empty afterwards shows the error state.
 */
package sitefiles

import kotlinx.coroutines.CoroutineScope

import android.view.View
import com.oblalin.aurora.zeus.model.base.BaseResponse
import sites.files.model.FilesResult
import app.base2.BaseModel
import app.base2.SuccessResult
import app.image2.ViewUtils

fun applyFilesResult(
    vm: SiteDashboardFileViewModel,
    rawPayload: BaseModel,
    resetList: Boolean
) {
    val wrapped = (rawPayload as SuccessResult<*>).data as BaseResponse<*>?
    val payload = wrapped?.result as FilesResult?
    vm.progressVisibility.value = View.GONE
    val currentItems = vm.items

    if (resetList) currentItems.clear()

    // Only the token's first two characters set nextPage: "12xyz" gives 12, and a non-numeric
    // start gives -1. A null token sets -1 and keeps the old nextPageToken.
    val nextToken = payload?.nextPageToken
    if (nextToken == null) {
        vm.nextPage = -1
    } else {
        vm.nextPage = nextToken.take(2).let { tok ->
            if (ViewUtils.isNumeric(tok)) Integer.parseInt(tok) else -1
        }
        vm.nextPageToken = nextToken
    }

    vm.isLoading = false
    payload?.listOfItems?.let { incoming ->
        vm.contentVisibility.value = View.GONE
        // The old null footer is dropped before appending so it stays last, and it is re-added
        // only if more pages remain.
        if (currentItems.isNotEmpty() && currentItems[currentItems.size - 1] == null) {
            currentItems.removeAt(currentItems.size - 1)
        }
        incoming.forEach { item -> currentItems.add(item) }
        if (vm.nextPage > 0) currentItems.add(null)
    }

    if (currentItems.size == 0) {
        vm.showErrorState(Throwable("Genric"))
    }

    vm.loading.value = false
    vm.filesLiveData.value = currentItems
}

/** Coroutine body (for launch on the main dispatcher) that runs [applyFilesResult]. */
class ApplyFilesResult(
    private val vm: SiteDashboardFileViewModel,
    private val rawPayload: BaseModel,
    private val resetList: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyFilesResult(vm, rawPayload, resetList)
}
