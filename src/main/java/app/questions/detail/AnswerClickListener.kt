/*
 * Click listener that toggles an answer's vote. It keeps the view holder, the answer and a type
 * constant, and onClick calls toggleVote for every type value.
 */
package app.questions.detail

import android.view.View
import com.oblalin.aurora.commons.model.question.Answer

const val TYPE_VOTE = 0
const val TYPE_VOTE_COUNT = 1

class AnswerClickListener(private val viewHolder: AnswerViewHolder, private val answer: Answer,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_VOTE -> viewHolder.toggleVote(answer)
            else -> viewHolder.toggleVote(answer)
        }
    }
}
