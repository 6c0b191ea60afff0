package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView
import app.surveys.databinding.SurveyItemBaseBinding
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

/**
 * Holds a completed-survey row; the binding and listener are read directly by SurveyListAdapter
 * when binding.
 */
class SurveyCompleteViewHolder
// Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
    (val binding: SurveyItemBaseBinding, val clickListener: IRecyclerViewClickListener<*>) :
    RecyclerView.ViewHolder(binding.root) {

    // With no context the text is set to null, clearing the previous value left by a recycled
    // holder.
    fun setClosedInDays(resId: Int, survey: Survey) {
        val msg: String? = binding.closesInText.context?.getString(resId)?.let { String.format(it, survey.surveyClosedInDays) }
        binding.closesInText.text = msg
    }

    // Formats the survey's completion time into the given string resource; a missing context
    // clears the text.
    fun setCompletionTime(resId: Int, survey: Survey) {
        val estTime: String? = binding.estTimeText.context?.getString(resId)?.let { String.format(it, survey.completionTime) }
        binding.estTimeText.text = estTime
    }
}
