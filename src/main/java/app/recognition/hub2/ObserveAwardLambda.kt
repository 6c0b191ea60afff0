/*
 * Collects a RecognitionHubFlow built with the fixed arguments 0 and 4 into a
 * ResourceStateCollector tagged 0, and passes exceptions from the flow to EmitErrorLambda.
 */
package app.recognition.hub2

import app.award.flow.EmitErrorLambda
import app.award.flow.RecognitionHubFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ObserveAwardLambda(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(RecognitionHubFlow(viewModel.repository20, 0, 4))
            .catch(EmitErrorLambda(viewModel.repository20))
            .collect(ResourceStateCollector(viewModel, 0))
    }
}
