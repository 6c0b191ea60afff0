/*
 * Binds the ask-a-question header row. Three flags and the view model go to the binding, and the
 * title is set to the placeholder string. Taps on the root layout reach the question list callback
 * through ClickDispatcher with click type 21.
 */
package app.questions.list

import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.clicks2.QuestionListViewModel
import app.databinding2.ProfileHeaderBinding2
import app.network8.PicassoImageLoader
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback

class WriteQuestionHolder(val binding: ProfileHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {
    /**
     * QuestionListAdapter passes canPost, showTitleOnly and isWritable as these three flags, in
     * that order.
     */
    fun bindForm(
        visibility: Boolean,
        isQuestionDetails: Boolean,
        isProceedCreateMode: Boolean,
        viewModel: QuestionListViewModel,
        callback: IQuestionListCallback
    ) {
        binding.isVisible = visibility
        binding.isSelected = isQuestionDetails
        binding.isEnabled = isProceedCreateMode
        binding.headerModel = viewModel
        binding.imageLoader = PicassoImageLoader.buildPicasso()
        binding.headerTitle.setText(R.string.ask_a_question_placeholder)
        binding.rootLayout.setOnClickListener(ClickDispatcher(callback, 21))
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
