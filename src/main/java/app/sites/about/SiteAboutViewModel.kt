/*
 * Loads a site's about data and its member, manager and follower lists, publishing each through
 * its own LiveData. getSiteAbout starts the flow, and its success handler calls back into
 * fetchSiteData once per non-empty list. fetchSiteData routes each list's result to
 * GroupInfoHandler and its failure to SiteAboutResultHandler mode 0. All requests run on the io
 * scheduler and deliver on the ui scheduler.
 */
package app.sites.about

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.QueryParams
import app.site.dashboard.FunctionConsumer
import app.carousel2.ModelRequester
import app.messaging.MessagingComponentFactory
import app.model3.GroupInfo
import app.net.AppPreferences
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider

class SiteAboutViewModel(siteAboutRepository: ModelRequester, scheduler: MessagingComponentFactory) : ErrorViewModel(
    siteAboutRepository,
) {
    private val repository = siteAboutRepository
    private val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * Set only by SiteAboutResultHandler, when the response status is "success".
     */
    val siteLiveData = MutableLiveData<Latest?>()
    /**
     * Each list LiveData receives null when its fetch fails; followers also receives an empty
     * GroupInfo when the site has no followers.
     */
    val managersLiveData = MutableLiveData<GroupInfo?>()
    val membersLiveData = MutableLiveData<GroupInfo?>()
    val followersLiveData = MutableLiveData<GroupInfo?>()

    /** The loaded site, published by [getSiteAbout]. */
    val siteAboutResponse: MutableLiveData<Latest?>
        get() = siteLiveData

    /**
     * Loads the site's details; on success they are published and each non-empty member list is
     * fetched (see [SiteAboutResultHandler]), a failure is shown through the error state.
     */
    fun getSiteAbout(siteId: String, context: Context?) {
        addToDisposable(
            repository.getSiteAbout(siteId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    FunctionConsumer(25, SiteAboutResultHandler(1, this, siteId)),
                    FunctionConsumer<Throwable>(26) { error ->
                        if (context != null) showErrorMessage(context, error) else showErrorState(error)
                    },
                ),
        )
    }

    fun fetchSiteData(siteId: String, type: String, siteData: Latest) {
        // Always asks for the first page (token 0), with the page size from AppPreferences and the
        // type the caller passes: members, managers or followers.
        val queryParams = QueryParams()
        queryParams.setSize(AppPreferences.getListingCount())
        queryParams.setNextPageToken(0)
        queryParams.setType(type)

        addToDisposable(
            repository.getGroupInfo(siteId, queryParams)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(FunctionConsumer(23, GroupInfoHandler(type, siteData, this)), FunctionConsumer(24, SiteAboutResultHandler(0, this, type))),
        )
    }
}
