package app.questions.filter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.h0_2
import app.album.viewmodel.RepositoryViewModelFactory
import app.search4.SearchDataSource
import error.ErrorViewModel

/**
 * Holds the selected file state; selectedIndex starts at -1 and selectedId at "0", meaning nothing
 * is chosen yet.
 */
class SiteDashboardFilesViewModel constructor(val siteDashboardFileRepository: SearchDataSource) :
    ErrorViewModel(siteDashboardFileRepository) {
    val files: MutableList<Any?> = arrayListOf()
    val fileLiveData = h0_2<List<Any?>>()
    var isLoading = false
    var selectedIndex = -1
    var selectedId = "0"

    companion object {
        /** The files view model of [owner] (a site's files screen), made by the repository factory on first use. */
        @JvmStatic
        fun getInstance(owner: ViewModelStoreOwner): SiteDashboardFilesViewModel =
            ViewModelProvider(owner, RepositoryViewModelFactory("siteDashboardFileRepository", 0))[SiteDashboardFilesViewModel::class.java]
    }
}
