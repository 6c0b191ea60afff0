/*
 * Reacts to values passed to invoke, with kind choosing both the expected value type and the
 * handling. Pair values either replace one adapter slot or append tile models, and a list replaces
 * the whole adapter content. Refresh flags stop the spinner or scroll to the top, and a Throwable
 * shows the error view. Favourite, follower and membership events update the site model. Every
 * branch casts state without checking, so each instance must only receive the type its kind
 * expects. The code edits mAdapter.itemList directly and sends the matching range notifications
 * itself.
 */
package app.home.ui

import androidx.lifecycle.Lifecycle
import app.core.WebViewBridge
import app.home.model.HomeTileModel
import app.home.model.SiteFollowUnFollowData
import app.models.KeyValuePair
import app.models.TitledToggle
import app.models.UrlState
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment

class HomeStateObserver(
    val fragment: HomeNewFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * For kind 0 this replaces one adapter slot with the pair's model. For any other kind, the
     * pair's second value is a list of tile models to append after the view model's models.
     */
    fun updateAdapterItems(state: Pair<Int, Any?>) {
        when (this.kind) {
            0 ->
                run {
                    fragment.mAdapter.replaceItem(state.first, state.second as HomeBaseModel)
                }

            else ->
                run {
                    if (fragment.webViewBridge == null) {
                        // The bridge is created with argument 2 the first time this branch runs
                        // and reused afterwards.
                        fragment.webViewBridge = WebViewBridge(2)
                    }
                    val homeAdapter = fragment.mAdapter

                    // Adapter entries beyond models.size count as tiles appended by an earlier
                    // call, so removal only happens when such entries exist.
                    val startIndex = fragment.homeViewModel.models.size
                    var tileCount = 0
                    val currentList = homeAdapter.itemList
                    // Drop previously appended tile models before appending the new ones
                    if (currentList.size > startIndex) {
                        // Every HomeTileModel in the adapter list is collected, not only those
                        // past startIndex, so all of them are removed.
                        val tileModels =
                            currentList
                                .mapNotNull { homeBaseModel ->
                                    if (homeBaseModel is HomeTileModel) {
                                        tileCount++
                                        return@mapNotNull homeBaseModel as HomeBaseModel
                                    }
                                    null
                                }.toMutableList()
                        if (tileModels.size > 0) {
                            // Example: tiles at indices 5, 6 and 7 give firstRemoved 5 and
                            // tileCount 3, so notifyRangeRemoved(5, 2) is sent. The second
                            // argument is one less than the count, as in the insert and change
                            // calls below.
                            val firstRemoved = currentList.indexOfFirst { it is HomeTileModel }
                            currentList.removeAll(tileModels)
                            // tileCount counts the same models as tileModels; the notified range
                            // starts where the removed tiles were.
                            homeAdapter.rangeNotifier.notifyRangeRemoved(firstRemoved, tileCount - 1)
                        }
                    }
                    // Incoming models already in the list, by equals, are skipped, so insertStart
                    // marks where the new entries begin.
                    val insertStart = currentList.size
                    (state.second as List<HomeBaseModel>).forEach { stateObject ->
                        if (!currentList.contains(stateObject)) {
                            currentList.add(stateObject)
                        }
                    }
                    // Example: size 8 before and three new models gives notifyRangeInserted(8, 2);
                    // if none are new, the second argument is -1.
                    homeAdapter.notifyRangeInserted(insertStart, currentList.size - insertStart - 1)
                }
        }
    }

    /**
     * Kind 3 stops the refresh spinner when the value is false, and kind 4 scrolls to the top when
     * it is true. Both act only while the view lifecycle is RESUMED, and a null value does
     * nothing.
     */
    fun onRefreshChanged(isRefreshing: Boolean?) {
        when (this.kind) {
            3 ->
                run {
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && isRefreshing == false) {
                        // The !! assertions assume binding is set whenever the view lifecycle is
                        // resumed.
                        fragment.binding!!.refreshLayout.isRefreshing = isRefreshing!!
                    }
                }

            else ->
                run {
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && isRefreshing == true) {
                        fragment.binding!!.recyclerView.scrollToPosition(0)
                    }
                }
        }
    }

    /**
     * Kinds 0 and 2 both go through updateAdapterItems, which branches on kind again, and kinds 3
     * and 4 share onRefreshChanged the same way. Any kind not listed takes the membership branch
     * at the end.
     */
    override fun invoke(state: Any?) {
        when (this.kind) {
            0 ->
                run {
                    updateAdapterItems(state as Pair<Int, Any?>)
                }

            1 ->
                run {
                    val adapterItemList = fragment.mAdapter.itemList
                    val list = state as ArrayList<HomeBaseModel>
                    // The adapter's list is cleared and refilled rather than swapped, and the
                    // whole range is reported changed; an empty list gives notifyRangeChanged(0,
                    // -1).
                    adapterItemList.clear()
                    adapterItemList.addAll(list)
                    fragment.mAdapter.notifyRangeChanged(0, adapterItemList.size - 1)
                }

            2 -> updateAdapterItems(state as Pair<Int, Any?>)
            3 -> onRefreshChanged(state as Boolean?)
            4 -> onRefreshChanged(state as Boolean?)
            5 ->
                run {
                    val e = state as Throwable
                    // The error is rendered into the fragment's no-data layout and its two text
                    // views, with 0 as the second argument.
                    fragment.showErrorView(
                        e,
                        0,
                        fragment.binding!!.rLayoutNodataAvailable,
                        fragment.binding!!.noResultsTextView,
                        fragment.binding!!.noResultsTextViewText,
                    )
                }

            // Only the first site model in the list is updated
            6 ->
                run {
                    val data = (state as TitledToggle)
                    // Only toggles whose title equals the fragment's siteId are applied; events
                    // for other sites are ignored.
                    if (data.title.equals(fragment.homeViewModel.siteId)) {
                        for ((index, model) in fragment.homeViewModel.models.withIndex()) {
                            if (model is SiteFollowUnFollowData) {
                                // When the site model has no siteResultData, nothing is changed or
                                // redrawn, but the loop still stops at that model.
                                model.siteResultData?.let {
                                    it.isFavorited = data.selected
                                    fragment.mAdapter.replaceItem(index, model as HomeBaseModel)
                                }
                                break
                            }
                        }
                    }
                }

            7 ->
                run {
                    val data = (state as UrlState)
                    // Here url carries the site id. A loaded value of true clears follower and
                    // lowers followerCount by one, and false sets follower and raises it by one.
                    // Example: count 10 becomes 9 when loaded is true, or 11 when it is false.
                    if (data.url.equals(fragment.homeViewModel.siteId)) {
                        for ((index, model) in fragment.homeViewModel.models.withIndex()) {
                            if (model is SiteFollowUnFollowData) {
                                model.siteResultData?.let {
                                    it.follower = !data.loaded
                                    if (data.loaded) {
                                        it.followerCount -= 1
                                    } else {
                                        it.followerCount += 1
                                    }
                                }

                                // Unlike the favourite branch, the slot is redrawn even when
                                // siteResultData is null.
                                fragment.mAdapter.replaceItem(index, model as HomeBaseModel)
                                break
                            }
                        }
                    }
                }

            else ->
                run {
                    val keyValuePair = state as KeyValuePair
                    // The value names the action and is compared ignoring case. Any other value
                    // changes nothing but still stops the loop at the first site model.
                    if (keyValuePair.key.equals(fragment.homeViewModel.siteId)) {
                        for ((index, model) in fragment.homeViewModel.models.withIndex()) {
                            if (model is SiteFollowUnFollowData) {
                                if (keyValuePair.value.equals("leavesite", ignoreCase = true)) {
                                    model.siteResultData?.let {
                                        it.setMember(false)
                                        it.follower = false
                                        it.setIsAccessRequested(false)

                                        // The member count changes only when access is not exactly
                                        // "public" (case-sensitive), both here and when joining.
                                        // Example: access "private" with 5 members becomes 4 on
                                        // leavesite.
                                        if (!it.access.equals("public")) {
                                            it.members -= 1
                                        }
                                    }
                                    // Leaving redraws the slot even when siteResultData is null,
                                    // while requestmember and becomemember redraw only when it
                                    // exists.
                                    fragment.mAdapter.replaceItem(index, model as HomeBaseModel)
                                } else if (keyValuePair.value.equals("requestmember", ignoreCase = true)) {
                                    model.siteResultData?.let {
                                        it.setIsAccessRequested(true)
                                        fragment.mAdapter.replaceItem(index, model as HomeBaseModel)
                                    }
                                } else if (keyValuePair.value.equals("becomemember", ignoreCase = true)) {
                                    model.siteResultData?.let {
                                        it.setMember(true)
                                        if (!it.access.equals("public")) {
                                            it.members += 1
                                        }
                                        fragment.mAdapter.replaceItem(index, model as HomeBaseModel)
                                    }
                                }
                                break
                            }
                        }
                    }
                }
        }
    }
}
