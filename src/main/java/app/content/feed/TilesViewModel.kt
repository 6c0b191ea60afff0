package app.content.feed

import app.flow2.ResultCollector
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow2.TileRepository2
import app.errorstate.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TilesViewModel(private val repository: TileRepository2) : ErrorViewModel(0) {
    var siteId = ""
    var layout : String? = null
    /** The next page token the last result gave; null when there is no further page. */
    var currentPage: String? = null
    /** Position of the tile this list was opened from; -1 when none was passed. */
    var selectedIndex: Int = -1
    /** True while a page is requested; the scroll listener sets it, applying a page clears it. */
    val isLoading = MutableLiveData<Boolean>(false)
    /** The listed items: sites (site list) or the parcelable items a show-all screen was given. */
    val tilesLiveData = MutableLiveData<ArrayList<out Parcelable>>()
    var searchQuery : String? = null
    var filter : String? = null
    var sortOrder : String? = null
    /** Set when the screen starts from tiles handed to it rather than loaded here. */
    val shouldRefresh = MutableLiveData<Boolean>()
    /** A failed page load the screen reports (posted as the retry event of the error state). */
    val statusLiveData: MutableLiveData<Throwable?> get() = retryEvent


    fun refreshTiles(forceRefresh: Boolean){
        // The error code is reset to 8 before the refresh starts.
        errorCode.value = 8


        // Collection runs on the IO dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // A null search query or filter is sent as an empty string, and the sort order is
            // never passed.
            repository.observeTiles(siteId,searchQuery ?: "",filter ?: "")
                .collect(ResultCollector(this@TilesViewModel, this, forceRefresh, 14))
        }
    }

    /** Analytics screen of the listing: the site dashboard when it lists a site's tiles, else home. */
    val screenName: String
        get() = if (app.util.AppUtils.isValidText(siteId)) "site_dashbaord" else "home_dashbaord"
}
