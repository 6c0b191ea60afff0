/*
 * Runs a paged SharePoint file search for a term and passes the outcome to a collector that is
 * given this ViewModel. Each call builds the query parameters, then starts a coroutine that
 * fetches through the repository, routes errors to a handler and collects the results.
 */
package app.search3

import androidx.databinding.StateFlowCollector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.QueryParams
import app.content.flow2.FlowErrorHandler
import app.data.drive.DriveItem as FileItemFolderItem
import app.net.AppPreferences
import app.search.provider.ContentFileListFetch
import app.search.provider.FileRemoteSource
import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.Dispatchers

class SearchViewModel(val repository: FileRemoteSource) : ErrorViewModel(null) {
    val results = MutableLiveData<List<FileItemFolderItem?>?>()
    val status = MutableLiveData<Resource<List<FileItemFolderItem?>?>?>()

    // A fresh search starts at the first page, so the page token is only sent when paging on.
    fun search(term: String, nextPageToken: String, isFresh: Boolean) {
        val fileItemQueryParams = QueryParams()
        fileItemQueryParams.provider = "sharepoint"
        fileItemQueryParams.term = term
        fileItemQueryParams.size = AppPreferences.getListingCount()
        // With isFresh true, the token is dropped even if it is non-empty, e.g. ("doc", "abc",
        // true) asks for the first page.
        if (!isFresh) {
            fileItemQueryParams.nextPageToken = nextPageToken
        }
        // viewModelScope cancels the fetch when the ViewModel is cleared, and Dispatchers.IO keeps
        // the network call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            flow(ContentFileListFetch(this@SearchViewModel.repository, fileItemQueryParams))
                .catch(FlowErrorHandler(this@SearchViewModel.repository, null, 6))
                .collect(StateFlowCollector(this@SearchViewModel, 24))
        }
    }

}
