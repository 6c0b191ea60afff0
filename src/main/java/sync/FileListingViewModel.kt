package sync

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The repository defaults to a fresh BaseRepository per view model unless one is injected.
 */
class FileListingViewModel(val confluenceFileListingRepository: BaseRepository = BaseRepository()) : ErrorViewModel(null) {

    var isLoading = false

    val liveData = MutableLiveData<ArrayList<Any>>()


    fun refresh() {
        // Runs on the main dispatcher so liveData and isLoading change on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            ClearLoadingAction(this@FileListingViewModel).invoke()
        }
    }

    /**
     * Mutable list that ClearLoadingAction publishes; replacing it changes what later refreshes
     * emit.
     */
    var fileList = arrayListOf<Any>()

    var currentPath = ""

    /**
     * Starts from the page token and list the screen already holds; the list object itself is kept,
     * so pages added later show in the adapter built on it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setInitialData(nextPageToken: String, items: ArrayList<*>) {
        currentPath = nextPageToken
        fileList = items as ArrayList<Any>
    }

    /**
     * Loads the next page of Confluence results for [searchTerm]; a pull refresh starts again from
     * the first page and replaces the list.
     */
    fun fetchConfluenceFiles(context: Context, searchTerm: String, isPullRefresh: Boolean) {
        if (isPullRefresh) currentPath = ""
        isLoading = true
        val params = LinkedHashMap<String, Any?>()
        params["term"] = searchTerm
        // The page token is sent only when a next page is known.
        if (currentPath.isNotEmpty()) params["nextPageToken"] = currentPath
        val query = JSONObject(params as Map<*, *>).toString()
        viewModelScope.launch {
            LoadFileListAction(this@FileListingViewModel, query, isPullRefresh, context).invoke()
        }
    }

    companion object {
        /** Refreshes [viewModel]'s list (the static form the result collectors call). */
        @JvmStatic
        fun refresh(viewModel: FileListingViewModel) = viewModel.refresh()
    }
}
