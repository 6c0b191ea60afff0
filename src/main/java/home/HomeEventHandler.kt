/*
 * Applies incoming event objects to the home fragment's item list and redraws the affected rows,
 * with the constructor's mode deciding how the untyped argument is cast and handled. Modes 0, 2, 3
 * and 4 act only while the fragment is added, and modes 1, 5 and the fallback first match an id
 * from the event against the fragment's siteId. Changes reach the screen either directly through
 * contentAdapter notifications or by posting to the view model's itemsLiveData or pendingLiveData.
 */
package home

import android.content.Intent
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.home.fragment.HomeFragment
import com.oblalin.aurora.zeus.modelnew.home.CarouselLayout
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import app.content3.ContentItem
import util.AppUtils
import jsonutil.NullSafeJsonConverter
import feed.ContentFlowSource
import app.feed.model2.FilterState
import app.feed.model2.KeyValuePair
import app.feed.model2.PanelState
import app.feed.model2.SelectionState
import app.feed.model2.TitledFlag

class HomeEventHandler(private val fragment: HomeFragment, private val mode: Int) : (Any?) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val obj = o as PanelState
                if (fragment.isAdded) {
                    // The share screen opens only for an expanded panel whose content has social
                    // networks. The content travels as JSON in the sharedData extra, and the
                    // result comes back under shareRequestCode.
                    if (obj.expanded && AppUtils.hasSocialNetworks(obj.content)) {
                        val i = Intent(fragment.activity, ShareCampaignActivity::class.java)
                        val jsonParser = NullSafeJsonConverter()
                        val content = jsonParser.toJson(obj.content)
                        i.putExtra("sharedData", content)
                        fragment.startActivityForResult(i, fragment.shareRequestCode)
                    }
                }
            }
            1 -> {
                val obj = o as SelectionState
                val id = obj.id
                if (id == fragment.siteId) {
                    val latest = fragment.viewModel.items
                    var position = 0
                    // Only the first Latest item is updated and only its row is refreshed.
                    // Position counts the items passed before it, so a Latest at index 2 refreshes
                    // row 2.
                    for (it in latest) {
                        if (it is Latest) {
                            it.isFavorited = obj.selected
                            fragment.contentAdapter.notifyItemChanged(position)
                            break
                        }
                        position++
                    }
                }
            }
            2, 3 -> {
                handleReadUnreadEvent(o as ContentFlowSource)
            }
            4 -> {
                val obj = o as FilterState
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    // Index 0 is expected to hold the carousel. If it holds anything else, the
                    // safe cast gives null and null is passed on as the carousel data.
                    val carouselData = viewModel.items[0] as? CarouselLayout
                    carouselData?.carousalData
                    val campaignId = obj.queryText
                    val index = viewModel.findCampaignIndex(campaignId, carouselData?.carousalData)
                    if (index != -1 && carouselData!!.carousalData!![index] != null) {
                        if (carouselData.carousalData!![index]!!.campaignData.campaignId == campaignId) {
                            // Each flag marks one network as shared: sortAscending marks facebook,
                            // showOnlyUnread marks twitter and includeDeleted marks linkedin. When
                            // at least one flag is set, 3 is posted to pendingLiveData.
                            if (obj.sortAscending || obj.includeDeleted || obj.showOnlyUnread) {
                                if (obj.sortAscending) carouselData.carousalData!![index]!!.campaignData.networks.facebook.hasShared = true
                                if (obj.showOnlyUnread) carouselData.carousalData!![index]!!.campaignData.networks.twitter.hasShared = true
                                if (obj.includeDeleted) carouselData.carousalData!![index]!!.campaignData.networks.linkedin.hasShared = true
                                viewModel.pendingLiveData.postValue(3)
                            }
                        }
                    }
                }
            }
            5 -> {
                val obj = o as TitledFlag
                if (obj.titleText == fragment.siteId) {
                    for (item in fragment.viewModel.items) {
                        if (item is Latest) {
                            // selectedFlag works inverted. True means the user is no longer a
                            // follower, so the count drops by one, and false makes them a follower
                            // and adds one.
                            item.isFollower = !obj.selectedFlag
                            if (obj.selectedFlag) {
                                item.followerCount -= 1
                            } else {
                                item.followerCount += 1
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
            else -> {
                val obj = o as KeyValuePair
                if (obj.key == fragment.siteId) {

                    val value = obj.value
                    // The value string picks the membership change, and any other value is
                    // ignored. Leaving clears the member, follower and access-request flags, and
                    // lowers managerCount only where access is not public.
                    if (value == "leavesite") {
                        for (item in fragment.viewModel.items) {
                            if (item is Latest) {
                                item.isMember = false
                                item.isFollower = false
                                item.isAccessRequested = false
                                if (!item.access.equals("public")) {
                                    item.managerCount -= 1
                                }
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                        }
                    } else if (value == "requestmember") {
                        // Every Latest item is flagged, not just the first, and the list is
                        // redrawn once afterwards.
                        for (i in 0 until fragment.viewModel.items.size) {
                            if (fragment.viewModel.items[i] is Latest) {
                                (fragment.viewModel.items[i] as Latest).isAccessRequested = true
                            }
                        }
                        fragment.contentAdapter.notifyDataSetChanged()
                    } else if (value == "becomemember") {
                        for (item in fragment.viewModel.items) {
                            for (i in 0 until fragment.viewModel.items.size) {
                                if (fragment.viewModel.items[i] is Latest) {
                                    (fragment.viewModel.items[i] as Latest).isMember = true
                                }
                            }
                            fragment.contentAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    // mode 2 marks matching items as read, mode 3 as seen
    private fun handleReadUnreadEvent(readUnreadEvent: ContentFlowSource) {
        // Mode 2 sets hasRead and mode 3 sets hasSeen on each ContentItem whose contentId matches
        // the event. The same list is then posted to itemsLiveData so observers see the change.
        if (fragment.isAdded) {
            val latest = fragment.viewModel.items
            for (item in latest) {
                if (item is ContentItem) {
                    if (item.contentId == readUnreadEvent.contentId) {
                        if (mode == 2) {
                            item.hasRead = true
                        } else {
                            item.hasSeen = true
                        }
                    }
                }
                fragment.viewModel.itemsLiveData.postValue(latest)
            }
        }
    }
}
