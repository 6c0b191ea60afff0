/*
 * Holds a survey option row's binding along with its owning SurveyOptionsAdapter, which may be
 * null.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView
import app.surveys.databinding.SurveyOptionItemBinding

class SurveyPlaceholderViewHolder(
    val adapter: SurveyOptionsAdapter?,
    val binding: SurveyOptionItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        val DEFAULT_VIEW_TYPE = 0
    }
}
