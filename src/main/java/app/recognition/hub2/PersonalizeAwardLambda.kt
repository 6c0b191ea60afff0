/*
 * Sends personalizedMessage through PersonalizeAwardFlow with the parentId of the selected
 * delegate. Results go to a ResultCollector along with sharedContent, shareWithTeam and the tag 7.
 * With no delegate selected, the flow gets a null parent id. Upstream exceptions go to
 * EmitErrorLambda.
 */
package app.recognition.hub2

import app.award.flow.EmitErrorLambda
import app.award.flow.PersonalizeAwardFlow
import app.flow2.ResultCollector
import com.oblalin.aurora.commons.model.recognition_hub.PersonalizeAwardRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PersonalizeAwardLambda(private val viewModel: RecognitionComposeViewModel, private val personalizedMessage: PersonalizeAwardRequest, private val sharedContent: String, private val shareWithTeam: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(PersonalizeAwardFlow(viewModel.repository20, viewModel.selectedDelegate?.parentId, personalizedMessage))
            .catch(EmitErrorLambda(viewModel.repository20))
            .collect(ResultCollector(viewModel, sharedContent, shareWithTeam, 7))
    }
}
