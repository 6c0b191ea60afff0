/*
 * Streams DirectRecognitionAwardFlow for the currently selected delegate into
 * ResourceStateCollector with tag 1. Exceptions upstream are routed to EmitErrorLambda through
 * catch.
 */
package app.recognition.hub2

import app.award.flow.DirectRecognitionAwardFlow
import app.award.flow.EmitErrorLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun RecognitionComposeViewModel.observeDelegateFlow() {
    val networkModule = repository
    val joinResult = this.selectedDelegate
    // With no selected delegate, the flow is built with a null id.
    val delegateId = joinResult?.id
    val awardSource = DirectRecognitionAwardFlow(networkModule, delegateId)
    val directRecognitionAwardFlow = flow(awardSource)
    val lambda = EmitErrorLambda(networkModule)
    val flowOperatorFlow = directRecognitionAwardFlow.catch(lambda)
    flowOperatorFlow.collect(ResourceStateCollector(this, 1))
}
