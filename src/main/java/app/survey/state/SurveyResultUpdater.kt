package app.survey.state

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse

/**
 * Applies one survey fetch result to the view model's live data.
 */
class SurveyResultUpdater(val viewModel: SurveyViewModel, val response: Resource<SurveyResponse>) {
    fun update() {
        // Both flags are set to true on every result, before the success or error branch runs.
        viewModel.isNetworkError.setValue(true)
        viewModel.isProgressVisible.j(true)
        if (response is Resource.Success){
            // A success whose data is null changes nothing beyond the two flags.
            response.data?.let {
                viewModel.surveyResponse.setValue(it)
                viewModel.surveyName.j(it.surveyName)
            }
        } else if (response is Resource.Error){
            viewModel.errorEvent3.setValue(response.throwable)

        }
    }
}
