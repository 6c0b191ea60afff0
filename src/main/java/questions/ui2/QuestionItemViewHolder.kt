/*
 * Holds a QuestionDetailBinding3 for RecyclerView and, on bind, gives the binding the question,
 * page callback and answer view model.
 */
package questions.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionDetailBinding3
import app.question3.AnswerDetailViewModel
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback

class QuestionItemViewHolder(
    val binding: QuestionDetailBinding3,
    val callback: IQuestionDetailPageCallback,
    val viewModel: AnswerDetailViewModel
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Callback and view model stay the same across binds; only the question changes per item.
     */
    fun bind(data: QuestionUiModel) {
        binding.question = data
        binding.setCallback(callback)
        binding.setViewModel(viewModel)
    }
}
