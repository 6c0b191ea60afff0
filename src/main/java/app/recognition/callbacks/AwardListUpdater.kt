/*
 * Handles a finished award load for the award picker. Every index stops the pull-to-refresh
 * spinner. Index 0 also replaces the award adapter's items with the emitted list and pushes a
 * computed diff to the adapter.
 */
package app.recognition.callbacks

import app.diff.MixedItemDiffCallback
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment
import strings.StringUtils

class AwardListUpdater(
    private val fragment: SelectAwardFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (index) {
            0 -> {
                fragment.requireBinding.pullRefresh.isRefreshing = false
                // Replace the adapter items with the loaded awards and dispatch the diff
                (any as List<TalteVan>?)?.let {
                    fragment.awardsAdapter?.let { adapter ->
                        val currentList = adapter.items
                        // The diff is built first, while the list still holds the old items, and
                        // only then is that same list refilled in place. A null result or a
                        // missing adapter leaves the items unchanged.
                        StringUtils
                            .calculateDiff(MixedItemDiffCallback(currentList, it, 19)).run {
                            currentList.clear()
                            currentList.addAll(it)
                            dispatchUpdatesTo(adapter)
                        }
                    }
                }
            }

            else -> fragment.requireBinding.pullRefresh.isRefreshing = false
        }

    }
}
