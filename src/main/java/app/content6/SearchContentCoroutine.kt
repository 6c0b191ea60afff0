/*
 * Applies a successful content search result to FavouriteViewModel. A refresh first clears the
 * list. The next page token is then recorded, and each result's item is appended, followed by a
 * null loading marker when more pages exist. Finally the list is republished.
 */
package app.content6

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearchResult

class SearchContentCoroutine(private val vm: FavouriteViewModel, private val borrowed: AbstractRecord, private val isRefresh: Boolean) {
    fun run() {
        val r = borrowed as SuccessState
        val resp = r.data as BaseResponse<ContentSearchResult>?
        val response = resp?.result

        vm.contentVisibility.setValue(View.GONE)
        val items = vm.items
        if (isRefresh) {
            items.clear()
        }

        // A missing result or token sets the token to -1, which switches off the trailing null and
        // every check that looks for a positive token.
        if (response == null || response.nextPageToken == null) {
            vm.nextPageToken = -1
        } else {
            vm.nextPageToken = response.getNextPageTokenInInt()
        }

        response?.listOfItems?.let {
            vm.refreshing.setValue(View.GONE)
            vm.loading.setValue(false)
            for (c in it) {
                items.add(c?.item)
            }
            if (vm.nextPageToken > 0) {
                items.add(null)
            }
        }

        // If the list is still empty at this point, that is reported as an error with size 0.
        if (items.size == 0) {
            vm.reportError(Throwable("Genric"), 0, false)
        }
        vm.loadingState.setValue(false)

        vm.liveItems.setValue(items)
    }
}
