package app.questions.filter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.MutableLiveData
import app.album.viewmodel.RepositoryViewModelFactory
import app.search4.SearchDataSource
import error.ErrorViewModel
import java.util.WeakHashMap

/**
 * Holds the selected file state; selectedIndex starts at -1 and selectedId at "0", meaning nothing
 * is chosen yet.
 */
class SiteDashboardFilesViewModel constructor(val siteDashboardFileRepository: SearchDataSource) :
    ErrorViewModel(siteDashboardFileRepository) {
    val files: MutableList<Any?> = arrayListOf()
    val fileLiveData = MutableLiveData<List<Any?>>()
    var isLoading = false
    var selectedIndex = -1
    var selectedId = "0"
    /** Visibility (View.VISIBLE/GONE) of the list's progress indicator and of its empty view. */
    val progressVisibility = MutableLiveData<Int>()
    val emptyVisibility = MutableLiveData<Int>()
    /** True while a pull-to-refresh is running. */
    val isRefreshing = MutableLiveData<Boolean>()
    /** The file tab shown (0 is the first). */
    val tabIndexLiveData = MutableLiveData<Int>()
    /** A failure of an action on a selected file; the screen shows it through the error reporter. */
    val selectedFileLiveData = MutableLiveData<Throwable>()

    /**
     * Loads a page of the site's files: [requestCache] carries the site and origin, [requestJson]
     * the request; a load-more appends, anything else replaces the list.
     */
    suspend fun getSiteFiles(requestCache: WeakHashMap<String, String>, requestJson: String, isLoadMore: Boolean) =
        SiteFilesLoader(this, requestCache, requestJson, !isLoadMore).invoke()

    companion object {
        /** The files view model of [owner] (a site's files screen), made by the repository factory on first use. */
        @JvmStatic
        fun getInstance(owner: ViewModelStoreOwner): SiteDashboardFilesViewModel =
            ViewModelProvider(owner, RepositoryViewModelFactory("siteDashboardFileRepository", 0))[SiteDashboardFilesViewModel::class.java]
    }
}
