package app.sites.viewmodel

import androidx.lifecycle.MutableLiveData
import app.content.flow.BaseRepository
import app.core.base.SuccessState
import com.oblalin.aurora.commons.model.question.NewTeltaVanResponse
import coroutine.CoroutineLauncher
import com.oblalin.aurora.sfcore.home.model.site.SiteItem as Site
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

    /**
     * Adds a page of site search results: forceRefresh replaces the list, a trailing loader row is
     * dropped, a next-page token is kept as the query for the next page (with a loader row while
     * more follow), then the list is republished and loading ends.
     */
    fun onSearchSitesSuccess(state: SuccessState, forceRefresh: Boolean) {
        val result = (state.data as com.oblalin.aurora.commons.model.base.BaseResponse<*>?)?.result as NewTeltaVanResponse?
        val listItems = result?.listOfItems
        if (listItems != null) {
            if (forceRefresh) {
                sites.clear()
            }
            if (sites.size > 0 && sites[sites.size - 1].isLoaderUI) {
                sites.removeAt(sites.size - 1)
            }
            sites.addAll(listItems)
        }
        val token = result?.nextPageToken
        if (token != null) {
            searchQuery = token
            if (CoroutineLauncher.hasMore(token)) {
                sites.add(Site(isLoaderUI = true))
            }
        } else {
            searchQuery = ""
        }
        resetState()
    }
}
