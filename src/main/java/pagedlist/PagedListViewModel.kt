package pagedlist

import androidx.lifecycle.MutableLiveData
import error.ErrorViewModel

/** A paged list screen: its items and loading state, with errors shown the standard way. */
class PagedListViewModel : ErrorViewModel() {
    val items = MutableLiveData<Any?>()

    /** Shows [throwable] as the list's error; [itemCount] is how many items are already shown. */
    fun handleError(throwable: Throwable, itemCount: Int, isSplash: Boolean) = reportError(throwable, itemCount, isSplash)
}
