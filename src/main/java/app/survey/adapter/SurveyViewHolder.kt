/*
 * View holder for a survey intro card that wraps its binding and a click callback. Its two setters
 * fill the closing-days and estimated-time text views by formatting a string resource with values
 * from the Survey.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.surveys.databinding.SurveyIntroBinding
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class SurveyViewHolder(
    val binding: SurveyIntroBinding,
    val callback: IRecyclerViewClickListener<*>
) : o1_2(binding.e) {

    companion object {
        const val DEFAULT_ID = 0
    }


    /**
     * The resource text is the format pattern: a pattern with one %d and surveyClosedInDays of 3
     * shows 3 in its place. With no context the text is set to null.
     */
    fun setClosedInDays(stringRes: Int, survey: Survey) {
        binding.mTvClosesInDays.apply {
            text = context?.getString(stringRes)?.let { String.format(it, survey.surveyClosedInDays) }
        }
    }

    /**
     * Works like setClosedInDays, formatting the resource text with survey.completionTime into the
     * estimated-time view.
     */
    fun setCompletionTime(stringRes: Int, survey: Survey) {
        binding.mTvEstTime.apply {
            text = context?.getString(stringRes)?.let { String.format(it, survey.completionTime) }
        }
    }
}
