/*
 * Loads a site's details for its screens and records visited sites. fetchSiteData builds a query
 * map and collects the repository's flow on IO through a collector given this view model.
 * fetchSiteRequestDetail instead takes the Rx path through the API service and publishes the
 * parsed result on siteRequestDetail. Both set isLoading; the Rx path clears it in each of its
 * handlers. addRecentSite copies a SiteDetail into a Latest entry for the recent sites list.
 */
package app.site

import android.os.Bundle
import androidx.databinding.StateFlowCollector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import app.core.base.LoadingState
import app.data.ThreadPoolContext
import app.network.flow.SharedTask
import app.network.flow.getSiteDetails
import app.util.AppUtils
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.gson.Gson
import model.content.ContentFeed
import kotlinx.coroutines.launch
import retrofit2.a_2
import java.util.WeakHashMap
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.site.Category
import recentsites.RecentSitesManager
import site.SiteDetail
import java.util.Date

class SiteViewModel(
    private val siteRepository: SharedTask,
    scheduler: a_2,
) : BaseViewModel(null) {

    /**
     * Used by fetchSiteRequestDetail for its io and ui schedulers.
     */
    private val schedulerProvider: BaseSchedulerProvider = scheduler

    /**
     * Set true when either fetch starts; fetchSiteRequestDetail sets it back to false on success
     * and on error.
     */
    var isLoading = false

    /** The site-detail request's state: a LoadingState at first, then the UiState values getSiteDetails emits. */
    val sitesState = MutableStateFlow<Any>(LoadingState())


    val files = MutableLiveData<Any>()
    val attachment = MutableLiveData<Any>()
    val downloadAttachment = MutableLiveData<Any>()
    private val uiScope = CoroutineScope(Dispatchers.Main)
    val attachmentPaths = ArrayList<Any>()

    val allocatorCallback = MutableLiveData<Pair<Any, Any?>>()

    fun fetchSiteData(arguments: Bundle) {
        // Every request carries filter "latest" and an empty term, plus exactly one id key. For
        // example, chatterGroupId "g1" gives {filter, term, chatterGroupId=g1}, while an empty or
        // absent chatterGroupId puts siteId instead.
        val mapData = WeakHashMap<String, String?>().apply {
            put("filter", "latest")
            put("term", "")
            if (arguments.getString("chatterGroupId") != null && arguments.getString("chatterGroupId") != "") {
                put("chatterGroupId", arguments.getString("chatterGroupId"))
            } else {
                // When both ids are missing, siteId is stored as null.
                put("siteId", arguments.getString("siteId"))
            }
        }
        isLoading = true
        val loadingContext = ThreadPoolContext(1)
        // Collection runs on IO, with the exception handler of this package's background work.
        viewModelScope.launch(Dispatchers.IO + loadingContext) {
            // The same map is passed both as-is and as its JSON string.
            siteRepository.getSiteDetails(mapData, AppUtils.mapToJsonString(mapData))
                .collect(StateFlowCollector(this@SiteViewModel, 13))
        }
    }


    /** The site detail of the site-request screen: the result of each fetched reply, latest one replayed. */
    val siteRequestDetail = MutableSharedFlow<ContentFeed>(replay = 1)

    /**
     * Fetches the detail of the site named by the arguments (chatterGroupId when present and not
     * empty, else siteId) and emits its result on [siteRequestDetail]. A failed request emits
     * nothing.
     */
    fun fetchSiteRequestDetail(arguments: Bundle) {
        // Unlike fetchSiteData, only the id key is sent, with no filter or term.
        val params = HashMap<String, Any?>()
        val chatterGroupId = arguments.getString("chatterGroupId")
        if (chatterGroupId != null && chatterGroupId != "") {
            params["chatterGroupId"] = chatterGroupId
        } else {
            params["siteId"] = arguments.getString("siteId")
        }
        isLoading = true
        // The request runs on the provider's io scheduler and both handlers run on its ui
        // scheduler, so isLoading is written there.
        addToDisposable(
            siteRepository.apiService.getSiteDetailNewAPI(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body ->
                    isLoading = false
                    val gson = Gson()
                    // The body is turned into a JSON tree so its "result" member can be read
                    // whatever the body's type. A non-object body, or a missing or JSON-null
                    // result, emits nothing.
                    val tree = gson.toJsonTree(body)
                    val result = if (tree.isJsonObject) tree.asJsonObject.get("result") else null
                    if (result != null && !result.isJsonNull) {
                        // The last emitted detail is replayed to each new collector.
                        siteRequestDetail.tryEmit(gson.fromJson(result, ContentFeed::class.java))
                    }
                }, { error ->
                    isLoading = false
                    // Errors are only printed; siteRequestDetail keeps any detail it already
                    // holds.
                    error.printStackTrace()
                })
        )
    }

    /** Records the opened site as just visited in the recent sites list. */
    fun addRecentSite(response: SiteDetail) {
        val latest = Latest().apply {
            // Stamped with the current time as the visit date.
            setDate(Date())
            setName(response.getName())
            setSiteId(response.getSiteId())
            // Managers are added to members; for example, 2 managers and 10 members give 12.
            setMemberCount(response.getManagerList().size + response.getMembers())
            setIsOwner(response.getIsOwner())
            setIsFeatured(response.getIsFeatured())
            setIsManager(response.getIsManager())
            setIsMandatory(response.getIsMandatory())
            setIsInMandatorySubscription(response.isInMandatorySubscription())
            setIsContentManager(response.isContentManager())
            setFollowerCount(response.getFollowerCount())
            // The category id is written both on the entry and inside its Category object.
            setCategoryId(response.getCategory().getId())
            setCategory(Category().apply {
                setName(response.getCategory().getName())
                setCategoryId(response.getCategory().getId())
            })
            setImg(response.getImgTHUMB720BY480URL())
            setChatterGroupId(response.getChatterGroupId())
            setAccess(response.getAccess())
            setFollower(response.isFollower())
            setIsMember(response.getIsMember())
        }
        // Handed to the shared RecentSitesManager instance.
        RecentSitesManager.getInstance().addSite(latest)
    }
}
