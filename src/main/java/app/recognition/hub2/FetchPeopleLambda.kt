/*
 * Loads the colleagues of peopleId through ColleaguesFlow on repository20, passes failures to
 * EmitErrorLambda and collects the results with ResourceStateCollector.
 */
package app.recognition.hub2

import app.award.flow.ColleaguesFlow
import app.award.flow.EmitErrorLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FetchPeopleLambda(private val viewModel: RecognitionComposeViewModel, private val peopleId: String) {
    suspend operator fun invoke() {
        val repository = viewModel.repository20
        val peopleId = peopleId
        flow(ColleaguesFlow(repository, peopleId)).catch(EmitErrorLambda(repository))
                .collect(ResourceStateCollector(viewModel, 2))
    }
}
