/*
 * Binds one question to the title-only row layout. When the item is null, it shows a shimmer
 * placeholder instead.
 */
package app.questions.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionItemBinding6
import app.network8.PicassoImageLoader
import app.util.UiHelper
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import utils.AppUtils

class QuestionListContentHolder(val binding: QuestionItemBinding6, val callback: IQuestionListCallback?,
                                private val isSearchResult: Boolean) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: QuestionItem?) {
        // A null item shows the shimmer placeholder in place of the info layout, which is made
        // invisible.
        if (item == null) {
            UiHelper.showView(binding.shimmer.root)
            UiHelper.makeInvisible(binding.infoLayout)

        } else {
            UiHelper.hideView(binding.shimmer.root)
            UiHelper.showView(binding.infoLayout)
            val binding = binding
            binding.setCallback(callback)
            // Only the row at adapter position 0 is expanded, and never when isSearchResult is
            // set. QuestionListAdapter passes its canPost value as that flag.
            binding.expanded = !isSearchResult && adapterPosition == 0
            binding.question = item
            binding.imageTarget = PicassoImageLoader.buildPicasso()
            binding.dataModel = AppUtils()
        }
    }
}
