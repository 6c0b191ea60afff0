package app.state

import app.link.LinkItems as BaseResponseItemModel

import androidx.lifecycle.MutableLiveData
import error.ErrorViewModel
import com.oblalin.aurora.commons.model.Resource

class LinksViewModel(linksRepository: LinksRepository) : ErrorViewModel(linksRepository) {

    val linksRepository: LinksRepository = linksRepository
    val linksLiveData = MutableLiveData<ArrayList<BaseResponseItemModel>>()
    /**
     * -1 means no selection; see the filter check in the error handler.
     */
    var selectedIndex: Int = -1
    var filterText: String = ""
    /** Set once a page of results (or an error) arrived. */
    val loaded = MutableLiveData<Boolean>()
    /** Whether a page request is running. */
    val loadingFlag = MutableLiveData<Boolean>()
    /** Whether pull-to-refresh is offered; turned off once results are published. */
    val enableSwipeRefresh = MutableLiveData<Boolean>()
    /**
     * The current page load as a Resource: Loading when a request starts, Success with the list
     * or Error when its result has been handled. The screen shows its loading view from it.
     */
    val statusLiveData = MutableLiveData<Resource<Any?>>()
    /** Visibility of the screen's loading view (View.VISIBLE or View.GONE), set by the screen. */
    val loadingVisibility = MutableLiveData<Int>()

    /** The links failed with [errorCode] (an HTTP status): the error view takes its title and text from it. */
    fun applyErrorInfo(errorCode: Int) {
        reportError(Throwable(errorCode.toString()))
    }

    /**
     * Requests a page of links for [params] (the JSON request body): the first page when no
     * page has been loaded yet, else the next one. [isCacheByPass] asks for fresh results; the
     * links search is never cached, so every call goes to the server.
     */
    suspend fun getLinks(params: String, isCacheByPass: Boolean) {
        loadingFlag.postValue(true)
        statusLiveData.postValue(Resource.Loading(true))
        kotlinx.coroutines.coroutineScope { loadLinks(this@LinksViewModel, params, selectedIndex <= 0) }
    }
}
