/*
 * Routes events from several sources into in-place updates of HomeFragment's view model list, with
 * one handler instance per event type, chosen by mode. invoke casts the incoming event to the type
 * its mode expects. It then changes the matching entries of viewModel.contentList and either
 * notifies contentAdapter directly or posts to a view model LiveData so that an observer redraws.
 * Modes 2 and 3 share updateReadStatus, which reads mode again to choose the flag. Most branches
 * first check fragment.isAdded, or that the event's site id matches fragment.siteId, so events for
 * other sites or a detached fragment change nothing.
 */
package app.home.ui

import android.content.Intent

import app.models.ContentReadUpdatedEvent
import app.models.FavouriteEvent
import app.models.FeedTextState
import app.models.LoadState
import app.models.SiteFollowEvent
import app.models.SiteMembershipEvent
import app.util.AppUtils

import com.google.gson.Gson
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.modelnew.home.HomeCarouselSection
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity

import model.content.ContentItem
import site.SiteDetail

/**
 * Event callback for [HomeFragment]; [mode] selects which event type is handled.
 */
class HomeEventHandler(val fragment: HomeFragment, val mode: Int) : (Any?) -> Unit {

    /**
     * Marks the content with the event's id as read (mode 2) or as seen
     * (other modes) and republishes the list.
     */
    fun updateReadStatus(e: ContentReadUpdatedEvent?) {
        // When the fragment is detached the event is dropped, not deferred.
        if (fragment.isAdded) {
            val viewModel = fragment.viewModel
            // A null event gets past the isAdded check and then throws here, so callers must pass
            // a non-null event.
            val readUnreadEvent = e!!
            val list = viewModel.contentList
            for (item in list) {
                if (item is ContentItem) {
                    // Every ContentItem with a matching contentId is marked, so duplicate entries
                    // all change.
                    if (item.contentId == readUnreadEvent.contentId) {
                        if (mode == 2) {
                            item.hasRead = true
                        } else {
                            item.hasSeen = true
                        }
                    }
                }
                viewModel.latestItems.postValue(list)
            }
        }
    }

    /**
     * An event of any type other than the one its mode casts to throws ClassCastException, so each
     * instance must only receive its own event type.
     */
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> {
                val e = event as LoadState?
                if (fragment.isAdded && e!!.loading && AppUtils.hasSocialNetworks(e.status)) {
                    // The share screen opens only while loading is set and the status lists social
                    // networks. The status travels as JSON, and the result returns under
                    // REQUEST_SHARE_CAMPAIGN.
                    val intent = Intent(fragment.getActivity(), ShareCampaignActivity::class.java)
                    intent.putExtra("sharedData", Gson().toJson(e.status))
                    fragment.startActivityForResult(intent, fragment.REQUEST_SHARE_CAMPAIGN)
                }
            }
            1 -> {
                val favouriteEvent = event as FavouriteEvent
                if (favouriteEvent.siteId == fragment.siteId) {
                    // Only the first site entry in the list is updated.
                    for ((index, item) in fragment.viewModel.contentList.withIndex()) {
                        if (item is SiteDetail) {
                            item.setIsFavorited(favouriteEvent.isFavourite)
                            fragment.contentAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
            2 -> updateReadStatus(event as ContentReadUpdatedEvent?)
            3 -> updateReadStatus(event as ContentReadUpdatedEvent?)
            4 -> {
                val carouselViewEvent = event as FeedTextState?
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    val sharedEvent = carouselViewEvent!!
                    // The carousel is taken to be the first entry of contentList. If that entry is
                    // not a HomeCarouselSection, didItem is null.
                    val f = viewModel.contentList[0]

                    val didItem = f as? HomeCarouselSection
                    didItem?.carousalData

                    val campaignId: String = sharedEvent.text

                    // findCampaignIndex gives -1 when the campaign id in the event text is not
                    // found among the slides, which ends the handling.
                    val index = viewModel.findCampaignIndex(campaignId, didItem?.carousalData)

                    if (index != -1) {
                        val slides = didItem?.carousalData!!

                        val slide = slides[index]
                        if (slide != null) {
                            val carouselDataList = didItem!!.carousalData!!
                            val item = carouselDataList[index]
                            val campaignData = item.campaignData
                            if (campaignData.campaignId == campaignId) {
                                if (sharedEvent.loading ||
                                    sharedEvent.empty ||
                                    sharedEvent.error) {

                                    // The flags map to networks as loading to facebook, error to
                                    // twitter and empty to linkedin, and one event may set
                                    // several. For example, loading and empty both true mark
                                    // facebook and linkedin as shared.
                                    if (sharedEvent.loading) {
                                        val carouselDataList = didItem.carousalData!!
                                        val item = carouselDataList[index]
                                        item.campaignData.networks.facebook.hasShared = true
                                    }
                                    if (sharedEvent.error) {
                                        val carouselDataList = didItem.carousalData!!
                                        val item = carouselDataList[index]
                                        item.campaignData.networks.twitter.hasShared = true
                                    }
                                    if (sharedEvent.empty) {
                                        val carouselDataList = didItem.carousalData!!
                                        val item = carouselDataList[index]
                                        item.campaignData.networks.linkedin.hasShared = true
                                    }
                                    // The share-state branch of HomeFragmentObserver treats 3 as a
                                    // refresh of adapter position 0 with no message.
                                    viewModel.carouselItems.postValue(3)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val followEvent = event as SiteFollowEvent
                // Here the event's component field is compared with the site id.
                if (followEvent.component == fragment.siteId) {
                    for (item1 in fragment.viewModel.contentList) {
                        if (item1 is SiteDetail) {
                            // follower becomes the opposite of selected, and the count follows it.
                            // With followerCount 10, selected true gives 9 and selected false
                            // gives 11.
                            item1.follower = !followEvent.selected
                            if (followEvent.selected) {
                                item1.followerCount = item1.followerCount - 1
                            } else {
                                item1.followerCount = item1.followerCount + 1
                            }
                        }
                        fragment.contentAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val membershipEvent = event as SiteMembershipEvent
                if (membershipEvent.siteId == fragment.siteId) {
                    // The action is matched ignoring case, and an action other than the three
                    // below changes nothing.
                    if (membershipEvent.action.equals("leavesite", ignoreCase = true)) {
                        for (item in fragment.viewModel.contentList) {
                            if (item is SiteDetail) {
                                item.setIsMember(false)
                                item.follower = false
                                item.setIsAccessRequested(false)
                                // Member counts move only when access is not exactly "public".
                                // This comparison is case-sensitive, unlike the action match. A
                                // private site with 5 members drops to 4.
                                if (!item.access.equals("public")) {
                                    item.members = item.members - 1
                                }
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                        }
                    } else if (membershipEvent.action.equals("requestmember", ignoreCase = true)) {
                        for (item in fragment.viewModel.contentList) {
                            if (item is SiteDetail) {
                                // A request only flags access as requested and leaves member
                                // counts and follower state as they are.
                                item.setIsAccessRequested(true)
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                        }
                    } else if (membershipEvent.action.equals("becomemember", ignoreCase = true)) {
                        for (item in fragment.viewModel.contentList) {
                            if (item is SiteDetail) {
                                item.setIsMember(true)
                                if (!item.access.equals("public")) {
                                    item.members = item.members + 1
                                }
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
