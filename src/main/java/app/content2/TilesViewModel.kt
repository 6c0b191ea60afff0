/*
 * Holds the tile listing's filters and paging state and loads tiles on the IO dispatcher, handing
 * each emission to a collector that writes back into this view model.
 */
package app.content2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.TileRepository
import app.flow2.ResultCollector
import error.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TilesViewModel(private val tilesRepository: TileRepository) : ErrorViewModel(null) {
    val tiles = MutableLiveData<ArrayList<Any>>()
    var siteId: String = ""
    var query: String? = null
    var tag: String? = null
    var sortOrder: String? = null
    /**
     * The paging token is passed to the repository as is, possibly null; ErrorReporter reads it to
     * tell whether a failure hit the first page.
     */
    var page: String? = null
    var selectedIndex: Int = -1
    
    /**
     * A null query or tag is sent as an empty string.
     */
    fun refresh(refresh: Boolean) {
        refreshing.setValue(8)
        viewModelScope.launch(Dispatchers.IO) {
            tilesRepository.tileDataFlow(
                siteId, 
                query ?: "", 
                tag ?: "", 
                page
            ).collect(ResultCollector(this@TilesViewModel, this, refresh, 10))
        }
    }

    /** Set when the list was opened from a home tile (its "data" bundle filled the tile state). */
    val isFromTile = MutableLiveData<Boolean>()
}
