package app.content.feed

import androidx.lifecycle.MutableLiveData
import app.content.flow2.TileRepository
import app.errorstate.ErrorViewModel

class SiteViewModel(val repository: TileRepository) : ErrorViewModel(0) {
    var siteId = ""
    var siteName = ""
    /**
     * Observers receive the latest tile list, which applyTiles replaces whole rather than
     * appending.
     */
    val tiles = MutableLiveData<ArrayList<FeedTiles>>()
    /**
     * A null cursor is passed unchanged to the repository on the first fetch.
     */
    var cursor : String? = null
}
