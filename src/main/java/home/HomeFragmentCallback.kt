/*
 * Reacts to home-screen events for HomeNewFragment, with caseId fixed at construction choosing how
 * invoke casts its argument and which branch runs. Cases 0 and 2 replace one adapter item or
 * append a page of items, and case 1 swaps the whole adapter list. Cases 3 and 4 handle refresh
 * state, and case 5 shows the error view. The rest update the site tile's follow, favorite or
 * membership fields. Site events act only when their key equals viewModel.siteId, and they touch
 * only the first SiteFollowUnfollowData in viewModel.items.
 */
package home

import androidx.lifecycle.Lifecycle
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment
import app.feed.model2.KeyValuePair
import app.feed.model2.SelectionState
import app.feed.model2.TitledFlag
import app.home.model2.HomeTileModel
import app.home.model2.SiteFollowUnfollowData
import app.data2.WebViewLinkHandler

class HomeFragmentCallback(
    private val fragment: HomeNewFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (caseId) {
            // onListChanged branches on caseId again: 0 replaces the item at pair.first, and 2
            // appends pair.second as a list.
            0, 2 -> onListChanged(p0 as Pair<Int, Any?>)
            1 -> {
                val list = p0 as ArrayList<HomeBaseModel>
                val adapter = fragment.adapter
                val itemList = adapter.itemList
                // Clearing and refilling keeps the adapter's own list instance rather than
                // assigning a new one.
                itemList.clear()
                itemList.addAll(list)
                // The second argument is the item count, so a list of 5 items
                // passes 0 and 5.
                fragment.adapter.notifyItemRangeChanged(0, itemList.size)
            }
            3, 4 -> onRefreshChanged(p0 as Boolean?)
            5 -> {
                fragment.showErrorView(
                    p0 as Throwable,
                    statusTypeRefresh = 0,
                    fragment.binding.contentLayout,
                    fragment.binding.titleText,
                    fragment.binding.messageText
                )
            }
            6, 7 -> {
                val followState = p0
                // Case 6 matches SelectionState.id and case 7 matches TitledFlag.titleText against
                // the current site id; events for any other site are ignored.
                if ((if (caseId == 6) (followState as SelectionState).id else (p0 as TitledFlag).titleText) == fragment.viewModel.siteId) {
                    for ((i, it) in fragment.viewModel.items.withIndex()) {
                        if (it is SiteFollowUnfollowData) {
                            val item = it.siteResultData
                            if (item != null) {
                                if (caseId == 6) {
                                    item.isFavorited = (followState as SelectionState).selected
                                } else {
                                    // A selectedFlag of true sets isFollower false and lowers the
                                    // count, e.g. 12 to 11; false sets it true and raises 12 to
                                    // 13.
                                    item.isFollower = !(p0 as TitledFlag).selectedFlag
                                    if ((p0 as TitledFlag).selectedFlag) {
                                        item.followerCount = item.followerCount - 1
                                    } else {
                                        item.followerCount = item.followerCount + 1
                                    }
                                }
                            }
                            // A favorite change refreshes the tile only when it carries site data
                            if (item != null || caseId != 6)
                                fragment.adapter.replaceItem(i, it)
                            // The loop stops at the first SiteFollowUnfollowData, whether or not
                            // it carried site data.
                            break
                        }
                    }
                }
            }
            else -> {
                val parentJoinGroup = p0
                if ((p0 as KeyValuePair).key == fragment.viewModel.siteId)
                    for ((index, model) in fragment.viewModel.items.withIndex()) {
                        if (model is SiteFollowUnfollowData) {
                            // The value is matched by substring in this order, so a value
                            // containing both "leavesite" and another keyword is handled as a
                            // leave.
                            if ((parentJoinGroup as? KeyValuePair)!!.value.contains("leavesite")) {
                                val item = model.siteResultData
                                if (item != null) {
                                    item.apply {
                                        isMember = false
                                        isFollower = false
                                        isAccessRequested = false
                                        // The member count drops only for access other than
                                        // "public", e.g. 5 to 4.
                                        if (!access.equals("public"))
                                            members -= 1
                                    }
                                }
                                // Unlike the other two actions, a leave replaces the tile even
                                // when siteResultData is null.
                                fragment.adapter.replaceItem(index, model)
                            } else if ((parentJoinGroup as? KeyValuePair)!!.value.contains("requestmember")) {
                                val item = model.siteResultData
                                if (item != null) {
                                    item.isAccessRequested = true
                                    fragment.adapter.replaceItem(index, model)
                                }
                            } else if ((parentJoinGroup as? KeyValuePair)!!.value.contains("becomemember")) {
                                val item = model.siteResultData
                                if (item != null) {
                                    item.isMember = true
                                    if (!item.access.equals("public"))
                                        item.members += 1
                                    fragment.adapter.replaceItem(index, model)

                                }

                            }
                            break
                        }
                    }
            }
        }

    }

    fun onRefreshChanged(refreshing: Boolean?) {
        if (caseId == 3) {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                && refreshing == false
            ) {
                // refreshing is known to be false here, so this only ever sets isRefreshing to
                // false, and only while the view is resumed.
                fragment.binding.refreshLayout.isRefreshing = refreshing!!
            }
        } else {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                && refreshing == true
            ) {
                // Case 4 scrolls to the top when refreshing turns true while resumed.
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    fun onListChanged(pair: Pair<Int, Any?>) {

        if (caseId == 0) {
            fragment.adapter.replaceItem(pair.first, pair.second as HomeBaseModel)
        } else {
            if (fragment.urlOpener == null)
                fragment.urlOpener = WebViewLinkHandler(2)
            val adapter = fragment.adapter
            val size = fragment.viewModel.items.size
            val itemList = adapter.itemList
            // Old HomeTileModel entries are purged only when the adapter holds more items than the
            // view model.
            if (itemList.size > size) {
                var posi = 0
                val itemToRemove = ArrayList<HomeBaseModel?>()
                for (item in itemList
                ) {
                    if (item is HomeTileModel) {
                        posi++
                        itemToRemove.add(item)
                    }
                }
                if (itemToRemove.size > 0) {
                    // The first tile's index is taken before removal; with tiles at 4, 5 and 6,
                    // onRemoved gets 4 and posi - 1 = 2.
                    val firstRemoved = itemList.indexOfFirst { it is HomeTileModel }
                    itemList.removeAll(itemToRemove)
                    (adapter.notifier).onRemoved(
                        firstRemoved,
                        posi - 1
                    )
                }
            }

            val insertStart = itemList.size
            (pair.second as List<HomeBaseModel>).forEach {
                // contains uses equals, so items already shown are skipped.
                if (!itemList.contains(it))
                    itemList.add(it)
            }
            // The count argument subtracts one: with 10 items before and 3 appended, the call gets
            // 10 and 2.
            fragment.adapter.notifyRangeInserted(
                insertStart,
                itemList.size - insertStart - 1
            )
        }
    }
}
