/*
 * Submits the answers for one survey by building a flow from the repository, survey id and
 * request, and collecting it into the view model.
 */
package app.survey.state

import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import survey.SubmitSurveyFlow
import survey.SurveyErrorFlow

class SubmitSurveyCoroutine(
    val viewModel: SurveyViewModel,
    val surveyId: String,
    val request: SurveySubmissionRequest
) {
    /**
     * Catch only covers failures upstream of it, so an exception thrown by the collector still
     * reaches the launching coroutine.
     */
    suspend fun submit() = flow(SubmitSurveyFlow(viewModel.surveyRepo, surveyId, request))
        .catch(SurveyErrorFlow(viewModel.surveyRepo, null, 3))
        .collect(
            ResourceCollector(viewModel, 1)
        )
}
