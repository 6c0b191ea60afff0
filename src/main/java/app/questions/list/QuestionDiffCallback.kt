/*
 * Compares an old and a new question list for DiffUtil. Rows count as the same item when the id,
 * title, approved-answer flag, answer count and duplicate flag all agree. Their contents match by
 * equals.
 */
package app.questions.list

import com.oblalin.aurora.commons.model.question.QuestionItem
import androidx.recyclerview.widget.DiffUtil

internal class QuestionDiffCallback(
    private val oldItems: ArrayList<QuestionItem>,
    private val newItems: List<QuestionItem>,
    private val postEnabled: Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When postEnabled is false, old position 0 never matches any new row, so DiffUtil reports
        // that first row as removed and re-inserted.
        if (!postEnabled && oldItemPosition == 0) return false
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem?.questionId == newItem?.questionId && oldItem?.title == newItem?.title && oldItem?.hasApprovedAnswer == newItem?.hasApprovedAnswer && oldItem?.answersCount == newItem?.answersCount && oldItem?.isDuplicate == newItem?.isDuplicate
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
