/*
 * Holds a question detail row and toggles the vote on the answer inside the response.
 * toggleQuestionVote is called by QuestionVoteClickListener. It flips answer.isVoted, swaps the
 * vote icon and its tint, and adjusts the vote count, showing or hiding it in the nested answer
 * layout. It then hands the answer to the view model. Offline, it only posts an error event.
 */
package app.questions.detail

import android.content.Context
import app.core.state.AppPreferences
import app.databinding2.QuestionDetailDuplicateBaseBinding
import app.image3.DrawableUtils
import app.image2.ViewUtils
import app.provider.ViewUtilsProvider
import app.question3.QuestionDetailViewModel
import app.util.ExpandableTextHelper
import app.util.hideView
import app.util.showView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback

class QuestionDetailViewHolder(val binding: QuestionDetailDuplicateBaseBinding, val picasso: Picasso, val viewModel: QuestionDetailViewModel, val linkClickListener: ExpandableTextHelper,
                               val itemClickCallback: IQuestionDetailPageCallback, val context: Context)
    : RecyclerView.ViewHolder(binding.root) {

    fun toggleQuestionVote(questionDetailResponse: QuestionDetailResponse){
        if (ViewUtils.isNetworkAvailable()) {
            // A null isVoted counts as not voted, so isVoted ends true and the icon switches to
            // the filled one.
            var isVoted = (questionDetailResponse.answer?.isVoted ?: false)
            questionDetailResponse.answer?.isVoted = !isVoted
            isVoted = !isVoted
            if (isVoted)
            {
                binding.parentQuestionLayout.answerLayout.voteIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_vote_filled))
                ViewUtilsProvider.defaultValue.setTintColor(binding.parentQuestionLayout.answerLayout.voteIcon, AppPreferences.getBrandColorInt())
            }
            else
            {
                binding.parentQuestionLayout.answerLayout.voteIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_vote))
                ViewUtilsProvider.defaultValue.setTintColor(binding.parentQuestionLayout.answerLayout.voteIcon, ContextCompat.getColor(context, R.color.black_60))
            }

            // For example, 5 votes become 6 when voting and 4 when unvoting; 0 stays 0 when
            // unvoting, so the count never goes negative.
            var count = questionDetailResponse.answer?.voteCount ?: 0
            count = if (isVoted) count + 1 else {
                if (count > 0)count -1
                else count
            }

            questionDetailResponse.answer?.voteCount = count

            if (count > 0) binding.parentQuestionLayout.answerLayout.voteCount.showView()
            else
                binding.parentQuestionLayout.answerLayout.voteCount.hideView()
            binding.parentQuestionLayout.answerLayout.voteCount.text=count.toString()
            // This passes false as the second argument, where AnswerViewHolder passes true; the
            // answer already holds the new vote state and count.
            viewModel.updateAnswer(questionDetailResponse.answer, false)
        } else {
            viewModel.errorEvent.value = Throwable("ERROR_INTERNETCONNECTION")
        }
    }
}
