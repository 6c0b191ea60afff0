/*
 * Handles the outcomes of the site-about requests in SiteAboutViewModel, with mode picking the
 * role. Mode 0 is the failure path of a single list fetch and clears that list's LiveData. Mode 1
 * receives the site details, publishes them and starts a list fetch for each non-empty count.
 */
package app.sites.about

import app.errors.ApiResponse
import app.model3.GroupInfo
import com.oblalin.aurora.zeus.model.ErrorResponse
import java.util.ArrayList

class SiteAboutResultHandler(
    private val mode: Int,
    private val viewModel: SiteAboutViewModel,
    private val siteId: String,
) : (Any?) -> Unit {
    override
    fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val report = result as Throwable
                // In mode 0, siteId holds the list type passed by fetchSiteData; a value other
                // than the three known types posts nothing.
                if (siteId == "members") {
                    viewModel.membersLiveData.postValue(null)
                } else if (siteId == "managers") {
                    viewModel.managersLiveData.postValue(null)
                } else if (siteId == "followers") {
                    viewModel.followersLiveData.postValue(null)
                }
            }
            else -> {
                val message = result as ErrorResponse
                // Only an ApiResponse with status "success" and a non-null result publishes
                // anything.
                if (message is ApiResponse) {
                    if (message.status.equals("success")) {
                        message.result?.let {
                            viewModel.siteLiveData.postValue(it)
                            if (it.members > 0) {
                                viewModel.fetchSiteData(siteId, "members", it)
                            }

                            if (it.managerCount > 0) {
                                viewModel.fetchSiteData(siteId, "managers", it)
                            }
                            // With zero followers, the request is skipped and an empty GroupInfo
                            // built from the site counts is posted, so followers observers still
                            // get a value. For example, members 5, managers 0 and followers 0
                            // fetches only members.
                            if (it.followerCount > 0) {
                                viewModel.fetchSiteData(siteId, "followers", it)
                            } else {
                                val followersSiteData = GroupInfo()
                                followersSiteData.members = it.members
                                followersSiteData.managerCount = it.managerCount
                                followersSiteData.access = it.access
                                followersSiteData.siteId = siteId
                                followersSiteData.followerCount = 0
                                followersSiteData.followerList = ArrayList()
                                viewModel.followersLiveData.postValue(followersSiteData)
                            }
                        }
                    }
                }
            }
        }
    }
}
