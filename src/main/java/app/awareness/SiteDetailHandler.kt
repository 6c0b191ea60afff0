/*
 * Handles the outcome of a group detail request for the content detail view model. Case 0 checks
 * that a named group came back. With site access it sets the event and loaded state and caches a
 * Latest snapshot copied from the group. Without access it hands the group to bookmarkState. Every
 * other case ignores the signal and only clears the loading and refreshing flags.
 */
package app.awareness

import app.api.model.GroupResponse
import app.database.queries.DatabaseCache as LatestSitesStore
import app.util.AppUtils
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.commons.model.site.ImgFile
import java.util.Date

/**
 * Lambda callback handler for ContentDetailViewModel.
 *
 * @case 0: Success handler for the group detail response (GroupResponse).
 *          When the user has site access, turns the group data into a Latest
 *          object and saves it through [LatestSitesStore].
 *
 * @case other: Error handler for when the group detail call fails.
 *          Marks isLoaded = false and stops loading.
 */
class SiteDetailHandler(
    val caseIndex: Int,
    val viewModel: ContentDetailViewModel,
) : (Any?) -> Unit {

    override fun invoke(signal: Any?) {
        when (caseIndex) {
            0 -> {
                val response = signal as GroupResponse?
                if (response?.result != null && AppUtils.isValidText(response.result.name)) {
                    if (response.result.hasSiteAccess()) {
                        // eventState ends true only for a broadcast group where the user is
                        // neither owner nor manager; for example, a broadcast group with isManager
                        // true ends false.
                        viewModel.eventState.value = response.result.isBroadcast
                        if (response.result.isOwner || response.result.isManager) {
                            viewModel.eventState.value = false
                        }
                        viewModel.isGroupLoaded = true
                        val group = response.result
                        val latest = Latest()
                        // The snapshot is stamped with the current time when the response is
                        // handled.
                        latest.date = Date()
                        latest.name = group.name
                        latest.siteId = group.siteId
                        latest.memberCount = group.memberCount
                        latest.isOwner = group.isOwner
                        latest.isFeatured = group.isFeatured
                        latest.isManager = group.isManager
                        // Both mandatory fields take the same group value.
                        latest.isMandatory = group.isInMandatorySubscription
                        latest.isInMandatorySubscription = group.isInMandatorySubscription
                        latest.isContentManager = group.isContentManager
                        latest.followerCount = group.followerCount
                        latest.categoryId = group.category?.id
                        // A Category is always attached; without a group category its name and id
                        // stay null.
                        val category = Category()
                        category.name = group.category?.name
                        category.categoryId = group.category?.id
                        latest.category = category
                        val imgFile = ImgFile()
                        // latest.imgFile is assigned only when the group has an image; otherwise
                        // it keeps the default of Latest.
                        group.imgFile?.let { img ->
                            imgFile.id = img.id
                            imgFile.thumbnailImg = img.thumbnailImg
                            latest.imgFile = imgFile
                        }
                        latest.chatterGroupId = group.chatterGroupId
                        latest.setAccess(group.access)
                        latest.setIsMember(group.isMember)
                        latest.isFollower = group.isFollower
                        LatestSitesStore.getInstance().saveLatest(latest)
                    } else {
                        // result is already known to be non-null from the guard above, so this
                        // always posts it.
                        response?.result?.let {
                            viewModel.bookmarkState.value = it
                        }
                    }
                }
            }
            else -> {
                // Runs for any caseIndex other than 0.
                viewModel.isLoadingContent = false
                viewModel.isRefreshing.value = false
            }
        }
    }
}
