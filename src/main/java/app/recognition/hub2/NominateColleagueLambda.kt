/*
 * Submits a colleague nomination. NominateColleagueFlow runs with the repository, the selected
 * delegate's id and the request, failures go to EmitErrorLambda, and StateFlowCollector collects
 * the results into the view model.
 */
package app.recognition.hub2

import androidx.databinding.StateFlowCollector
import app.award.flow.EmitErrorLambda
import app.award.flow.NominateColleagueFlow
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NominateColleagueLambda(private val viewModel: NominateColleagueViewModel, private val request: NominateColleagueRequest) {
    suspend operator fun invoke() {
        val repository = viewModel.repository18
        // This is null when no delegate is selected, and it is passed on as it is.
        val delegateId = viewModel.selectedDelegate?.id
        val request = request
        flow<Resource<*>> { NominateColleagueFlow(this, repository, delegateId, request) }.catch(EmitErrorLambda(repository))
                .collect(StateFlowCollector(viewModel, 9))
    }
}
