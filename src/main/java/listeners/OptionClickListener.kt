/*
 * Picks one of four branches by the kind code, and a kind other than 4, 5, 20 or 21 does nothing.
 * Each branch casts the holder and item to its adapter's types and changes the option and question
 * first. It then rebinds rows so the redraw shows the new state, and tells the answer listener
 * last. Tick branches flip one option, while radio branches move the single selection.
 */
package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.album3.SingleAnswerViewHolder
import app.awareness2.AwarenessCheckViewHolder
import app.awareness2.ParticipationViewHolder
import awareness.AwarenessAnswerViewHolder
import com.oblalin.aurora.commons.awareness.ISelectAnswerListener
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem

/**
 * Click on an awareness-check answer row. [kind] names the row's adapter:
 * 4 and 20 are the multiple-answer (tick) lists of ContentListAdapter with the sfcore and the commons
 * models, 5 and 21 the single-answer (radio) lists of AwarenessAnswerAdapter with the same two models.
 * The row state is changed on the model, the touched rows are rebound, and the screen's answer
 * listener is told with the option, its position and the current question.
 */
class OptionClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                // A holder of another type makes this cast throw ClassCastException, so kind must
                // match the adapter that built the listener.
                val adapter = (holder as AwarenessCheckViewHolder).listener
                val option = item as com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem
                val question = adapter.question as QuestionsItem?
                option.isSelected = !option.isSelected
                // The question's count follows the toggle: with 2 ticked, selecting a third makes
                // 3 and unticking one makes 1; a null question is left alone.
                question?.let { it.noOfItemSelected += if (option.isSelected) 1 else -1 }
                // Only the tapped row is rebound, after the model change.
                adapter.notifyItemChanged(position)
                (adapter.listener as com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener)
                    .onSelectAnswer(option, position, question)
            }

            20 -> {
                val adapter = (holder as AwarenessAnswerViewHolder).adapter
                val option = item as OptionsItem
                val question = adapter.question as AwarenessQuestionItem?
                option.isSelected = !option.isSelected
                // Same counting as kind 4, on the commons models.
                question?.let { it.noOfItemSelected += if (option.isSelected) 1 else -1 }
                adapter.notifyItemChanged(position)
                (adapter.listener as ISelectAnswerListener).onSelectAnswer(option, position, question)
            }

            5 -> {
                val adapter = (holder as SingleAnswerViewHolder).adapter
                val option = item as com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem
                val question = adapter.selectedQuestion as QuestionsItem?
                // One answer only: the row chosen before is cleared and redrawn.
                val previous = adapter.selectedPosition
                // Clears the earlier row only when it differs from the tapped one and is a valid
                // index, so a negative or stale position is skipped.
                if (previous != position && previous in adapter.mItems.indices) {
                    (adapter.mItems[previous] as com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem?)
                        ?.isSelected = false
                    adapter.notifyItemChanged(previous)
                }
                option.isSelected = true
                // The count is set rather than incremented, because a single-answer question has
                // one chosen option whatever was picked before.
                question?.noOfItemSelected = 1
                // Remembered so the next tap in this list knows which row to clear.
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                (adapter.answerListener as com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener)
                    .onSelectAnswer(option, position, question)
            }

            21 -> {
                val adapter = (holder as ParticipationViewHolder).listener
                val option = item as OptionsItem
                val question = adapter.selectedQuestion as AwarenessQuestionItem?
                val previous = adapter.selectedPosition
                // Same clearing rule as kind 5, on the commons models.
                if (previous != position && previous in adapter.mItems.indices) {
                    (adapter.mItems[previous] as OptionsItem?)?.isSelected = false
                    adapter.notifyItemChanged(previous)
                }
                option.isSelected = true
                question?.noOfItemSelected = 1
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                (adapter.answerListener as ISelectAnswerListener).onSelectAnswer(option, position, question)
            }
        }
    }
}
