package app.sites.about

import app.model3.GroupInfo
import com.oblalin.aurora.commons.database.zeus.tables.Latest

/**
 * Publishes one loaded page of the site's people of [type] (members, managers or followers): the
 * page's rows become that list of the entry, the counts and access come from the site's details
 * ([siteData]), as for the empty followers entry [SiteAboutResultHandler] posts.
 */
class GroupInfoHandler(
    private val type: String,
    private val siteData: Latest,
    private val viewModel: SiteAboutViewModel,
) : (GroupInfo) -> Unit {
    override fun invoke(groupInfo: GroupInfo) {
        groupInfo.members = siteData.members
        groupInfo.managerCount = siteData.managerCount
        groupInfo.followerCount = siteData.followerCount
        groupInfo.access = siteData.access
        groupInfo.siteId = siteData.siteId
        when (type) {
            "members" -> {
                groupInfo.memberList = groupInfo.listOfItems
                viewModel.membersLiveData.postValue(groupInfo)
            }
            "managers" -> {
                groupInfo.managerList = groupInfo.listOfItems
                viewModel.managersLiveData.postValue(groupInfo)
            }
            "followers" -> {
                groupInfo.followerList = groupInfo.listOfItems
                viewModel.followersLiveData.postValue(groupInfo)
            }
        }
    }
}
