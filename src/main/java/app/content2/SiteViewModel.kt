package app.content2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SiteViewModel(val repo: BaseRepository) : ErrorViewModel(null) {
    /**
     * Holds the published list; ListUpdater writes it.
     */
    val items = MutableLiveData<ArrayList<Any>>()
    /**
     * Next-page token of the listing: the collector stores the server's next page here, and
     * null or empty means the first page.
     */
    var category: String? = null
    /** Id of the category whose pages are listed, as the screen's arguments give it. */
    var type: String? = null
    var searchQuery: String? = ""
    var siteId: String = ""
    /**
     * Read-only, so every request uses this fixed page size.
     */
    val pageSize: String? = "16"

    /**
     * Loads a page of the listing; [refresh] starts again from the first page and replaces the
     * list, otherwise the page after the last one loaded is appended.
     */
    fun requestData(refresh: Boolean) {
        if (refresh) {
            category = null
        }
        viewModelScope.launch(Dispatchers.IO) {
            SiteLoader(this@SiteViewModel, refresh).load(this)
        }
    }
}
