/*
 * Callback that the recognition post screen hands its LiveData values to, with a tag choosing the
 * branch. The list branch does four things in order: it stores the list on the fragment, diffs it
 * into the web adapter, stops a pending refresh spinner, and swaps in a fresh pagination scroll
 * listener. The award branch reads the award from a Pair and redraws each feed row. Every step
 * reads and writes the fragment's fields directly, and most assume its binding is non-null.
 */
package app.fragment.callbacks

import app.files.paging.FilesListingScrollListener
import app.diff.MixedItemDiffCallback
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import app.util2.EndlessScrollListener
import diff.DiffCalculator

/**
 * Tag 0 applies a new feed list to the post screen; any other tag sets the
 * received award on every loaded feed item.
 */
class RecognitionPostUpdateHandler(
    val fragment: RecognitionPostFragment,
    val tag: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                // A null list still clears awardList and still runs the refresh and paginator
                // steps below; only the adapter update is skipped.
                val list = value as ArrayList<FeedItem>?
                val fragment = fragment
                fragment.awardList = list
                list?.let {
                    fragment.webAdapter?.let { adapter ->
                        val oldItems = adapter.items
                        // The diff is taken while oldItems still holds the previous contents,
                        // because clearing it first would leave nothing to compare against.
                        val result = DiffCalculator.calculateDiff(MixedItemDiffCallback(oldItems, it, 28))
                        oldItems.clear()
                        oldItems.addAll(it)
                        // Updates are dispatched only after the adapter's list holds the new
                        // items, so rebinding reads the current data.
                        result.dispatchUpdatesTo(adapter)
                    }
                }
                val fragment2 = fragment
                // isLoaded is cleared once the spinner stops, so only the first update after it
                // was set touches the refresh layout.
                if (fragment2.isLoaded) {
                    fragment2.binding!!.refreshLayout.isRefreshing = false
                    fragment2.isLoaded = false
                }
                val fragment3 = fragment
                val binding = fragment3.binding
                // A new listener is built for each list update, using the secondary recycler's
                // layout manager.
                val paginator = FilesListingScrollListener(
                    fragment3,
                    binding!!.secondaryRecyclerView.layoutManager!!
                )
                val fragment4 = fragment
                (fragment4.paginator as? EndlessScrollListener)?.let {
                    fragment4.binding!!.secondaryRecyclerView.removeOnScrollListener(it)
                }
                fragment4.paginator = paginator
                fragment4.binding!!.secondaryRecyclerView.addOnScrollListener(fragment4.paginator as EndlessScrollListener)
            }

            else -> {
                // The value must be a Pair, and only its second element, the award, is used.
                val pair = value as Pair<*, *>
                val fragment = fragment
                fragment.awardList?.let { feedItems ->
                    feedItems.forEach {
                        // Every loaded item receives the same award, so a list of 5 items gets 5
                        // notifyItemChanged calls, each at the index indexOf finds.
                        it.metadata.award = pair.second as TalteVan?
                        fragment.awardList?.let { list ->
                            val index = list.indexOf(it)
                            fragment.webAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
