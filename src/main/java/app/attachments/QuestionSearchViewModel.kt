package app.attachments

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink.CatchErrorLambda
import app.fentelio.ResourceCollector
import app.flow3.NewsletterPollingRepository
import app.flow3.SiteSearchFlow
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.model.question.SiteSearchRequest
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import strings.StringUtils

/**
 * Site picker shown when a question is asked ("search_site_view_model"): pages through the sites
 * the user may post to, filtered by the typed term, and keeps the tapped site.
 */
class QuestionSearchViewModel(val repository: NewsletterPollingRepository) : ErrorViewModel(null) {

    /** The rows loaded so far, page after page; a trailing loader row marks that more exist. */
    val questionItems = ArrayList<SiteItem>()

    /** The same list under the name the site screen uses. */
    val siteList: ArrayList<SiteItem>
        get() = questionItems

    /** Sites for the screen: first is true for an appended page, second the rows to show. */
    val sites = MutableLiveData<Pair<Boolean, List<SiteItem?>?>>()

    val selectedSite = MutableLiveData<SiteItem?>()

    val isLoadingMore = MutableLiveData<Boolean>()

    val loaderVisibility = MutableLiveData<Int>()

    /** True once a result (or error) came back, so the screen may refresh its pending label. */
    val refreshState = MutableLiveData<Boolean>()

    var searchTerm: String? = null

    /** Token of the next page; null before the first page and after the last. */
    var nextPageToken: String? = null

    val pageSize = 16

    var searchJob: Job? = null

    var siteId: String? = ""

    var isRecognitionFlow = false

    // Observed by the site search layout.
    @JvmField
    val title = MutableLiveData<String?>()

    /** The empty state (header image, header text and empty title). */
    @JvmField
    val alertShown = MutableLiveData<Boolean>()

    /** The empty-state flag under the name the site screen uses. */
    val noResults: MutableLiveData<Boolean>
        get() = alertShown

    /** False until the first page arrives, which keeps the skeleton shown. */
    @JvmField
    val loaded = MutableLiveData<Boolean>()

    @JvmField
    val needToShow = MutableLiveData<Boolean>()

    /** Done instead of Next on the action label. */
    @JvmField
    var showDone = false

    @JvmField
    val emptyTitle = MutableLiveData<String?>()

    @JvmField
    val titleLayoutVisibility = MutableLiveData<Int>()

    @JvmField
    val labelText = MutableLiveData<String?>()

    /**
     * Loads one page of sites for [request]; the result collector appends it to [questionItems]
     * (or starts the list over when it is not a load-more) and calls [updateSearch].
     */
    suspend fun fetchSites(request: SiteSearchRequest, isLoadMoreData: Boolean, isFromSearch: Boolean) {
        if (isLoadMoreData) {
            isLoadingMore.postValue(true)
        }
        // The collector sets LiveData values, so it runs on the main thread while the request
        // itself stays on IO.
        withContext(Dispatchers.Main) {
            flow<Any?> { emitAll(SiteSearchFlow(repository, request).toFlow()) }
                .flowOn(Dispatchers.IO)
                .catch(CatchErrorLambda(repository))
                .collect(ResourceCollector(this@QuestionSearchViewModel, viewModelScope, isLoadMoreData, isFromSearch, 2))
        }
    }

    /**
     * Shows [items] after a page came back. [items] is the whole list so far, so it replaces what
     * the screen shows; an empty successful result shows the empty state with the term.
     */
    suspend fun updateSearch(items: ArrayList<SiteItem>, success: Boolean, loadingMore: Boolean) {
        withContext(Dispatchers.Main) {
            loaded.setValue(true)
            if (success && items.isEmpty()) {
                alertShown.setValue(true)
                emptyTitle.setValue(searchTerm)
            } else if (success) {
                alertShown.setValue(false)
            }
            sites.setValue(Pair(false, items))
            isLoadingMore.setValue(false)
            needToShow.setValue(loadingMore && StringUtils.hasText(nextPageToken))
            loaderVisibility.setValue(View.GONE)
            pendingAction.setValue(false)
            refreshState.setValue(success)
        }
    }

    /**
     * Reports a failed page: with [term] set and nothing loaded the empty state names the term,
     * otherwise the error goes through reportError with the current row count.
     */
    fun handleSearchError(e: Throwable, itemCount: Int, term: String) {
        if (term.isNotEmpty() && itemCount == 0) {
            alertShown.setValue(true)
            emptyTitle.setValue(term)
        } else {
            reportError(e, itemCount, nextPageToken != null)
        }
    }
}
