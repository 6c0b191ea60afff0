/*
 * A suspend function object that, once invoked with a collector, sends the stored dismiss payload
 * to the survey service and emits one resource converted by the repository.
 */
package survey

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload
import kotlinx.coroutines.flow.FlowCollector

class DismissSurveyAlertFlow(
    private val repository: SurveyRepository,
    private val surveyDismissPayload: SurveyDismissPayload
) : suspend (FlowCollector<Resource<*>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<*>>) {

        val response = repository.externalRestServiceAws.dismissSurveyAlert(surveyDismissPayload)
        // Nothing here catches exceptions, so a network failure propagates out of invoke to
        // whoever collects the flow.
        val resource = repository.toResource(response)
        flowCollector.emit(resource)
    }
}
