package app.content.feed

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import androidx.lifecycle.viewModelScope
import app.content.flow2.TileRepository
import app.errorstate.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SiteViewModel(val repository: TileRepository) : ErrorViewModel(0) {
    var siteId = ""
    var siteName = ""
    /**
     * Observers receive the latest tile list, which applyTiles replaces whole rather than
     * appending.
     */
    val tiles = MutableLiveData<ArrayList<ContentEntity>>()
    /**
     * A null cursor is passed unchanged to the repository on the first fetch.
     */
    var cursor : String? = null
    /** True while a page is requested; the scroll listener sets it, applying a page clears it. */
    val isLoading = MutableLiveData<Boolean>(false)
    /** A failed page load the screen reports (posted as the retry event of the error state). */
    val statusLiveData: MutableLiveData<Throwable?> get() = retryEvent

    /**
     * Fetches the site tiles on IO: a next page from the cursor when paginating, otherwise the
     * first page (null cursor), which replaces the list.
     */
    fun loadSiteItems(addPagination: Boolean) {
        if (!addPagination) cursor = null
        viewModelScope.launch(Dispatchers.IO) {
            collectSiteTiles(this, !addPagination)
        }
    }

    /** Analytics screen of the listing: the site dashboard when it lists a site's content, else home. */
    val screenName: String
        get() = if (app.util.AppUtils.isValidText(siteId)) "site_dashbaord" else "home_dashbaord"
}
