/*
 * Applies values pushed into a RecognitionPostFragment, choosing by the mode fixed at construction
 * between a whole feed list and a one-row change. The feed path stores the list, diffs it into the
 * adapter, ends a pending refresh and attaches a fresh PagingActionRunner. The row path edits one
 * stored item and notifies the adapter. Both paths read the binding with !!, so the fragment's
 * view must exist when a value arrives.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.recognition.ui.fragment.RecognitionPostFragment
import app.diff.MixedItemDiffCallback
import diffutil.DiffCalculator
import app.pagination.PagingActionRunner

class PostFeedUpdater(
    private val fragment: RecognitionPostFragment,
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Mode 0 receives the feed list; any other mode receives a (position, TalteVan) pair that
     * updates one row.
     */
    override operator fun invoke(value: Any?): Any? {
        if (mode == 0) {
            val list = value as ArrayList<FeedPost>?
            fragment.mitems = list
            list?.let { newList ->
                val adapter = fragment.webViewAdapter
                adapter?.let {
                    val oldList = it.items
                    // The diff is taken before clearing because oldList is the adapter's own live
                    // list, so clearing first would leave nothing to compare against.
                    val diff = DiffCalculator.calculateDiff(MixedItemDiffCallback(oldList, newList, 17))
                    oldList.clear()
                    oldList.addAll(newList)
                    diff.dispatchUpdatesTo(it)
                }
            }
            // The flag is reset after stopping the spinner, so later emissions leave the refresh
            // state alone.
            if (fragment.loadCustomStatusData) {
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.loadCustomStatusData = false
            }
            val lm = fragment.binding!!.commentsList.layoutManager
            val runner = PagingActionRunner(fragment, lm)
            fragment.mrunner?.let { fragment.binding!!.commentsList.removeOnScrollListener(it) }
            fragment.mrunner = runner
            // A new scroll listener is added on every emission and the previous one is removed
            // first, so only one runner stays attached.
            fragment.binding!!.commentsList.addOnScrollListener(runner)
            return Unit
        } else {
            val pair = value as Pair<Int, TalteVan>
            // Row updates are dropped unless the view lifecycle is RESUMED.
            if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                val list = fragment.mitems
                // A null list counts as size 0; with 3 items, index 2 is updated and index 3 is
                // ignored.
                if ((list?.size ?: 0) > pair.first) {
                    fragment.mitems?.get(pair.first)?.let { item ->
                        item.talteVan = pair.second
                        fragment.webViewAdapter?.notifyItemChanged(pair.first)
                    }
                }
            }
            return Unit
        }
    }
}
