/*
 * Handles a click on an award in the recognition post screen by moving the selection and list
 * scroll, storing the award, clearing the award state and reloading the feed.
 */
package app.callbacks

import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class RecognitionItemClickListener(
    private val fragment: RecognitionPostFragment,
    private val items: List<AwardItem>,
) : IRecyclerViewClickListener<Any> {
    override fun onItemClick(item: Any) {
        fragment.updateSelectedIndex(items)
        fragment.binding!!.listView.scrollToPosition(fragment.selectedIndex)
        // A null is stored if the clicked item is not an AwardItem.
        fragment.viewModel.currentAward.setValue(item as? AwardItem)
        fragment.viewModel.awardSelected.setValue(false)
        fragment.viewModel.currentIndex = 0
        fragment.viewModel.selectedAwardIds.setValue(ArrayList())
        fragment.viewModel.loadFeed(false)
    }
}
