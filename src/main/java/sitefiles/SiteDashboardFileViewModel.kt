package sitefiles

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.share.ShareContentHandler
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems

class SiteDashboardFileViewModel(siteDashboardFileRepository: ShareContentHandler) : ErrorViewModel(siteDashboardFileRepository) {

    val repository = siteDashboardFileRepository
    var isLoading = false
    /**
     * -1 means no further page; the scroll listener detaches at 0 or below.
     */
    var nextPage = -1
    var nextPageToken = "0"
    /**
     * Nullable because null entries mark the paging footer.
     */
    val items = ArrayList<Any?>()
    val filesLiveData = MutableLiveData<ArrayList<Any?>>()
    /**
     * True while the screen shows an error state; the screen clears it on every files result.
     */
    var errors = false

    /**
     * Requests one page (16 items) of the site's intranet files, newest first. A fresh load
     * starts from the first page; later pages send the stored page token. The caller checks that no
     * request is in flight.
     */
    fun getFilesFromServer(siteId: String?, initialLoad: Boolean, fromRefresh: Boolean) {
        isLoading = true
        if (initialLoad && !fromRefresh) {
            progressVisibility.value = View.VISIBLE
        }
        val queryArgs = HashMap<String, String>()
        queryArgs["siteId"] = siteId.orEmpty()
        queryArgs["fullControl"] = "true"
        queryArgs["provider"] = "intranet"
        queryArgs["sortBy"] = "createdNewest"
        if (!initialLoad && nextPageToken.isNotEmpty()) {
            queryArgs["nextPageToken"] = nextPageToken
        }
        queryArgs["size"] = "16"
        viewModelScope.launch(Dispatchers.IO) {
            loadFilesJob(this@SiteDashboardFileViewModel, queryArgs, initialLoad)
        }
    }

    /**
     * The rows to show for a files result: the files in order, with the trailing null footer row
     * kept. A new list is returned, so the caller may clear [items] and add these back.
     */
    fun getFilesData(files: MutableList<ListOfItems>): ArrayList<Any?> = ArrayList<Any?>(files)

}
