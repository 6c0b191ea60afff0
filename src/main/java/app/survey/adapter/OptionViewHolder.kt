/*
 * Holds a survey option row binding together with the adapter that created it, so bind code can
 * reach the adapter's context.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.surveys.databinding.SurveyOptionRowBinding

class OptionViewHolder(val adapter: SurveyOptionsAdapter, val binding: SurveyOptionRowBinding) :
    o1_2(binding.e) {
    companion object {
        const val DEFAULT_ID = 0
    }
}
