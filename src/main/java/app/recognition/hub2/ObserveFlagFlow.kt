/*
 * Collects AllAwardsFlow into TaggedCollector with tag 9, passing the boolean argument along,
 * while catch hands exceptions upstream to EmitErrorLambda.
 */
package app.recognition.hub2

import app.award.flow.AllAwardsFlow
import app.award.flow.EmitErrorLambda
import app.content6.TaggedCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun RecognitionComposeViewModel.observeFlagFlow(result: Boolean) {
    val collectionModule = repository
    val allAwardsFlow = AllAwardsFlow(collectionModule)
    val allAwardsFlow2 = flow(allAwardsFlow)
    val lambda = EmitErrorLambda(collectionModule)
    val flowOperatorFlow = allAwardsFlow2.catch(lambda)
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    flowOperatorFlow.collect(TaggedCollector(9, this, result))
}
