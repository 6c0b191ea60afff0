package app.callbacks

import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class RecognitionItemClickListener(
    private val fragment: RecognitionPostFragment,
    private val items: List<Any?>,
) : IRecyclerViewClickListener<Any> {
    /**
     * The selected index is recomputed first so the list scrolls to the new selection; paging
     * state and selected ids are then reset before the feed reloads from the start.
     */
    override fun onItemClick(item: Any) {
        fragment.updateSelectedIndex(items)
        fragment.binding!!.listView.scrollToPosition(fragment.mSelectedIndex)
        fragment.mViewModel.currentAward.setValue(item as? AwardItem)
        fragment.mViewModel.awardSelectedFlag.setValue(false)
        fragment.mViewModel.currentIndex = 0
        fragment.mViewModel.selectedAwardIds.setValue(ArrayList())
        fragment.mViewModel.loadFeed(false)
    }
}
