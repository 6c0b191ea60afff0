/*
 * Handles a tap on an award in the recognition post list. It records the selected position on the
 * fragment and scrolls to it. It then publishes the award and resets the feed state in the view
 * model before asking it to reload.
 */
package app.fragment.callbacks

import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener

class RecognitionItemClickListener(
    val fragment: RecognitionPostFragment,
    val adapterItems: List<*>,
) : IRecyclerViewClickListener<Any?> {
    override fun onItemClick(clickedItems: Any?) {
        val fragment = fragment
        val adapterItems = adapterItems
        @Suppress("UNCHECKED_CAST")
        fragment.updateSelectedPosition(adapterItems as List<AwardItem>)
        // Runs after updateSelectedPosition, so the scroll target is the newly selected position
        // rather than the previous one.
        fragment.binding!!.recyclerView.smoothScrollToPosition(fragment.selectedPosition)
        // The safe cast posts null when the clicked item is not an AwardItem.
        fragment.viewModel.selectedAward.postValue(clickedItems as? AwardItem)
        fragment.viewModel.isEditingComment.value = false
        // The index and the awards list are cleared before loadFeed(false), so the reload starts
        // from index 0 with an empty list.
        fragment.viewModel.currentPostIndex = 0
        fragment.viewModel.awardsListState.postValue(arrayListOf())
        fragment.viewModel.loadFeed(false)
    }
}
