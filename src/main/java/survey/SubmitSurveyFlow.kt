/*
 * A suspend function object that posts one survey submission for the given id and emits the
 * repository's conversion of the reply as a single resource.
 */
package survey

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import kotlinx.coroutines.flow.FlowCollector

class SubmitSurveyFlow(
    private val repository: SurveyRepository,
    private val surveyId: String,
    private val submission: SurveySubmissionRequest
) : suspend (FlowCollector<Resource<*>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<*>>) {
        val response = repository.externalRestServiceAws.submitSurvey(
            surveyId,
            submission
        )
        // The success or error decision is left entirely to the repository's shared conversion.
        val resource = repository.toResource(response)

        flowCollector.emit(resource)
    }
}
