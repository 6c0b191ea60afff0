/*
 * Applies a failed files request to the view model: it hides progress, shows the error state,
 * clears the loading flag and republishes the item list.
 */
package sitefiles

import kotlinx.coroutines.CoroutineScope

import android.view.View
import androidx.fragment.app.r_2
import app.common.CommonUtils
import app.base2.BaseModel
import app.base2.ErrorResult

fun applyFilesError(
    vm: SiteDashboardFileViewModel,
    errorWrapper: BaseModel,
    isFreshBatch: Boolean
) {
    // The wrapper must be an ErrorResult or the cast throws; a null throwable becomes a generic
    // one.
    val unwrapped = (errorWrapper as ErrorResult).throwable
    vm.progressVisibility.value = View.GONE

    val cause = unwrapped ?: Throwable("Genric")
    val itemList = vm.items
    // The error footer is used only for a later page while more pages remain, never for a fresh
    // batch.
    val showFooter = !isFreshBatch && (vm.nextPage > 0)
    vm.showErrorState(cause, itemList.size, showFooter)

    vm.isLoading = false
    if (vm.nextPage > 0 && CommonUtils.elementFromEnd(itemList, 1) == null) {
        r_2.B(itemList, 1)
    }

    vm.filesLiveData.value = itemList
}

/** Coroutine body (for launch on the main dispatcher) that runs [applyFilesError]. */
class ApplyFilesError(
    private val vm: SiteDashboardFileViewModel,
    private val errorWrapper: BaseModel,
    private val isFreshBatch: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyFilesError(vm, errorWrapper, isFreshBatch)
}
