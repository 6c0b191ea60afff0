/*
 * Binds one answer row of the question detail list and handles voting on it. bindAnswer fills the
 * data binding and hands the body to a_2.T with an ExpandedTextCallback for link and expand
 * events. It also attaches AnswerClickListener to the vote icon and to the label, and both
 * listeners call toggleVote. toggleVote flips the answer's vote state, updates the icon, tint and
 * count on screen, and passes the changed answer to the view model. Without a network it only
 * posts an error event and changes nothing.
 */
package app.questions.detail

import android.content.Context
import app.core.state.AppPreferences
import app.databinding2.QuestionAnswerBinding
import app.image3.DrawableUtils
import app.util.AppUtils
import app.image2.ViewUtils
import app.adapter.view.MultiViewAdapter
import app.provider.ViewUtilsProvider
import app.question3.QuestionDetailViewModel
import app.util.ExpandableTextHelper
import app.util.hideView
import app.util.showView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import retrofit2.a_2

class AnswerViewHolder(val binding: QuestionAnswerBinding, private val picasso: Picasso, private val viewModel: QuestionDetailViewModel, private val linkClickListener: ExpandableTextHelper, val itemClickCallback: IQuestionDetailPageCallback, private val context: Context, private val answerVote:Boolean)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindAnswer(answer: Answer) {

        binding.imageTarget = picasso
        binding.voteModel = viewModel
        binding.context = context
        binding.accepted = false
        binding.answer = answer
        binding.isExpanded = true
        binding.detailCallback = itemClickCallback
        binding.dataModel = AppUtils()
        answer.isValueChanged = false

        binding.profileInfo.photoList.adapter = MultiViewAdapter(itemClickCallback)

        binding.answerVote = answerVote

        val callback = ExpandedTextCallback(ANSWER_ITEM, this, answer)
        // A null answer.id falls back to an empty string; the callback receives link clicks and
        // the expanded state for this answer.
        a_2.T(binding.tvAnsDescription, linkClickListener, binding.root.context.getString(R.string.common_see_more), answer.body, answer.id
                ?: "", callback)

        binding.voteIcon.setOnClickListener(AnswerClickListener(this, answer,TYPE_VOTE))

        binding.voteLabel.setOnClickListener(AnswerClickListener(this, answer,TYPE_VOTE_COUNT))
    }

    fun toggleVote(answer: Answer){
        if (ViewUtils.isNetworkAvailable()) {
            // A null isVoted counts as not voted, so the first tap on such an answer sets it to
            // true.
            val isVoted = !(answer.isVoted ?: false)
            answer.isVoted= isVoted
            if (isVoted)
            {
                binding.voteIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_vote_filled))
                ViewUtilsProvider.defaultValue.setTintColor(binding.voteIcon, AppPreferences.getBrandColorInt())
            }
            else
            {
                binding.voteIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_vote))
                ViewUtilsProvider.defaultValue.setTintColor(binding.voteIcon, ContextCompat.getColor(context, R.color.black_60))
            }

            // The count follows the new vote state: 3 becomes 4 on voting and 2 on unvoting. It
            // never drops below 0, and a count of 0 hides the label.
            var count = answer?.voteCount ?: 0
            if (answer.isVoted == true) {
                count++
            }
            else{
                if (count > 0)count--
            }
            if (count > 0) binding.voteCount.showView()
            else
                binding.voteCount.hideView()
            answer.voteCount = count
            binding.voteCount.text=count.toString()
            // The answer's vote state and count are updated before this call, so the row already
            // shows the new state.
            viewModel.updateAnswer(answer, true)
        } else {
            viewModel.errorEvent.value = Throwable("ERROR_INTERNETCONNECTION")
        }
    }
}
