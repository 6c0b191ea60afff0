package tordanix

import androidx.lifecycle.MutableLiveData
import app.share.ShareContentHandler
import app.ui.shimmer.ErrorViewModel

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

}
