/*
 * Reacts to three kinds of survey-listing events for SurveyListingFragment, picked by kind. Kind 0
 * hides the list and shows the empty state with the no-active-survey texts. Kind 1 passes a
 * Throwable to the fragment's error view. Any other kind treats the input as a FlagSet and
 * refetches surveys only when isPressed is set.
 */
package app.survey.handlers

import app.core.ads.FlagSet
import viewutils.hideView
import viewutils.showView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.survey.ui.SurveyListingFragment

internal class SurveyListingObserver(private val fragment: SurveyListingFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The Boolean value itself is unused; the cast only makes any other type throw.
                p1 as Boolean
                fragment.binding.surveyRecyclerView.hideView()
                fragment.binding.rLayoutNodataAvailable.showView()
                // Without a context, both texts are set to null.
                fragment.binding.noresultstextview.text =
                    fragment.context?.getString(R.string.adhoc_survey_no_active_to_participate)
                fragment.binding.noresultstextviewText.text =
                    fragment.context?.getString(R.string.adhoc_survey_no_active_detail)
            }
            1 -> {
                val error = p1 as Throwable
                fragment.showErrorView(error, 0, fragment.binding.rLayoutNodataAvailable, fragment.binding.noresultstextview, fragment.binding.noresultstextviewText)
            }
            else -> {
                val data = p1 as FlagSet
                fragment.isAdded
                if (data.isPressed) { //Refresh the feed
                    fragment.fetchSurveys(true)
                }
            }
        }
    }
}
