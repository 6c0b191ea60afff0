/*
 * Click listener that toggles a vote through QuestionDetailViewHolder; whatever type it is given,
 * onClick calls toggleQuestionVote with the stored response.
 */
package app.questions.detail

import android.view.View
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse

class QuestionVoteClickListener(private val viewHolder: QuestionDetailViewHolder,
                                private val questionDetailResponse: QuestionDetailResponse,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_VOTE -> viewHolder.toggleQuestionVote(questionDetailResponse)
            else -> viewHolder.toggleQuestionVote(questionDetailResponse)
        }
    }
}
