/*
 * Handles taps on sort and filter rows. Kind 0 applies the tapped item's value as the filter, and
 * any other kind first closes the sort popup and applies the value as the sort order. Both
 * branches mark the item selected, reset the scroll listener and reload questions.
 */
package app.clicks2

import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ItemClickListener (
    val fragment: QuestionListFragment,
    val kind : Int

) : IRecyclerViewClickListener<Any> {

        override fun onItemClick(item: Any) {
        when(kind){
            0->{
                if (item is QuesSortAndFilterItem) {
                    fragment.viewModel.filterType = item.value
                    fragment.viewModel.refreshStatus.setValue(true)
                    item.isSelected = true
                    fragment.mScrollListener?.resetState()
                    fragment.loadQuestions(clearList = true)
                }
            }

            else->{
                fragment.viewModel.loadingStatus.setValue(false)
                fragment.mSortPopup?.dismiss()
                if (item is QuesSortAndFilterItem) {
                    fragment.viewModel.sortOrder = item.value
                    item.isSelected = true
                    fragment.mScrollListener?.resetState()

                    // Sort changes reload with isRefresh = true, whereas filter changes reload
                    // with clearList = true and also set refreshStatus first.
                    fragment.loadQuestions(isRefresh = true)
                }
            }
        }

    }

}
