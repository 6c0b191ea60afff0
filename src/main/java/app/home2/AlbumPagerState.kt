package app.home2

import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import error.ErrorViewModel

/**
 * Paging state of an album pager: the items loaded so far, whether a page request is running and
 * a live flag the screen watches for its loading indicator. Errors go through ErrorViewModel's
 * showError, which NotificationErrorHandler passes the current item count.
 */
open class AlbumPagerState(apiTasks: ApiTask? = null) : ErrorViewModel(apiTasks) {

    /** True while a page request runs, so the pager does not ask for the same page twice. */
    var isLoading = false

    /** Items loaded so far; a null entry stands for the loader row at the end of the list. */
    val items = ArrayList<Any?>()

    /** Mirrors isLoading for observers. */
    val loadingState = MutableLiveData<Boolean>()
}
