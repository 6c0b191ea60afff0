package app.listing4

import android.content.Context
import app.collections.ListUtils

/**
 * Reports a failed load on the list view model; type selects which list size is passed to
 * showError, and fromStart is passed through unchanged.
 */
class ErrorHandler(
    private val target: SiteListViewModel,
    private val context: Context,
    private val fromStart: Boolean,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(throwable: Any) {
        when (type) {
            0 -> {
                target.isLoading = false
                target.showError(
                    context,
                    throwable as Throwable,
                    target.feedList.size,
                    fromStart
                )
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
            // Type 1 reports the size of the offline list and, unlike the other types, leaves
            // isLoading as it is.
            1 -> {
                target.showError(
                    context,
                    throwable as Throwable,
                    target.offlineList.size,
                    fromStart
                )
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
            else -> {
                target.isLoading = false
                val arr = target.feedList
                // Republishing the existing items keeps the current list visible beneath the
                // error.
                if (ListUtils.hasItems(arr)) target.pollLiveData.postValue(arr)
                target.showError(context, throwable as Throwable, arr.size, fromStart)
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
        }
    }
}
