/*
 * Observes award data for the select-award screen: index 0 stops the refresh spinner and applies a
 * non-null award list to the adapter, while any other index only stops the spinner.
 */
package app.recognition.ui

import androidx.recyclerview.widget.DiffUtil
import awards.AwardDiffUtil
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.SelectAwardFragment

class AwardListObserver(
    private val fragment: SelectAwardFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                fragment.binding!!.refreshLayout.isRefreshing = false
                (it as List<TalteVan>?)?.let { result ->
                    fragment.awardsAdapter?.apply adapter@{
                        // The diff reads the old items, so it must be computed before items is
                        // cleared and refilled; dispatching it then updates only the rows that
                        // changed.
                        DiffUtil.calculateDiff(AwardDiffUtil(items, result, 0)).apply {
                            items.clear()
                            items.addAll(result)
                            dispatchUpdatesTo(this@adapter)
                        }
                    }
                }
            }
            else -> fragment.binding!!.refreshLayout.isRefreshing = false
        }
    }
}
