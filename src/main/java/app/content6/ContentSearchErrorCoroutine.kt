/*
 * Applies a failed content search to FavouriteViewModel: it hides the content, reports the error,
 * clears the loading flag and republishes the item list, adding a placeholder when more pages
 * remain.
 */
package app.content6

import android.view.View
import androidx.fragment.app.AlertDialogHelper
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.common.CommonUtils

class ContentSearchErrorCoroutine(private val vm: FavouriteViewModel, private val borrowed: AbstractRecord, private val isRefresh: Boolean) {
    fun run() {
        vm.contentVisibility.setValue(View.GONE)
        val errState = borrowed as ErrorState
        val throwable = errState.throwable ?: Throwable("Genric")
        val items = vm.items
        // The last argument is true only when this failure came while loading a later page, that
        // is, not on a refresh and with a positive next page token.
        vm.reportError(throwable, items.size, !isRefresh && vm.nextPageToken > 0)
        vm.isLoading = false
        if (vm.nextPageToken > 0 && CommonUtils.elementFromEnd(items, 1) == null) {
            @Suppress("UNCHECKED_CAST")
            AlertDialogHelper.addPlaceholder(items as MutableList<Any?>, 1)
        }
        vm.liveItems.setValue(items)
    }
}
