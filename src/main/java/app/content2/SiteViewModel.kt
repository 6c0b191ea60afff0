package app.content2

import androidx.lifecycle.h0_2
import app.content.flow.BaseRepository
import error.ErrorViewModel

class SiteViewModel(val repo: BaseRepository) : ErrorViewModel(null) {
    /**
     * Holds the published list; ListUpdater writes it.
     */
    val items = h0_2<ArrayList<Any>>()
    var category: String? = null
    var searchQuery: String? = ""
    var siteId: String = ""
    /**
     * Read-only, so every request uses this fixed page size.
     */
    val pageSize: String? = "16"
}
