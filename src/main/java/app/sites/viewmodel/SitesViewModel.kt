package app.sites.viewmodel

import androidx.lifecycle.MutableLiveData
import app.content.flow.BaseRepository
import app.listing.ListOfItem as Site
import error.ErrorViewModel
import java.util.ArrayList

/**
 * Passes null to ErrorViewModel, so this view model has no repository there.
 */
class SitesViewModel(val repository: BaseRepository = BaseRepository()) : ErrorViewModel(null) {
    val liveData: MutableLiveData<List<Site>> =
        MutableLiveData<List<Site>>()
    val sites: ArrayList<Site> = ArrayList()
    var isLoading = false
    /**
     * Both queries start as empty strings rather than null.
     */
    var searchQuery: String? = ""
    var lastQuery: String? = ""

}
