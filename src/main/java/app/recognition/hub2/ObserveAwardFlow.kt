/*
 * Feeds a delegate's award flow into the view model. SkipAwardFlow is built from the delegate's
 * award type and id, exceptions upstream go to EmitErrorLambda through catch, and values reach
 * StateCollector with tag 8.
 */
package app.recognition.hub2

import app.data.StateCollector
import app.award.flow.EmitErrorLambda
import app.award.flow.SkipAwardFlow
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun RecognitionComposeViewModel.observeAwardFlow(result: DelegateItem?) {
    val collectionModule = repository
    // A null result gives a null award type and a null id.
    val awardType = result?.award?.type
    val delegateId = result?.id
    val joinResult = SkipAwardFlow(awardType, collectionModule, delegateId)
    val skipAwardFlow = flow(joinResult)
    val lambda = EmitErrorLambda(collectionModule)
    val flowOperatorFlow = skipAwardFlow.catch(lambda)
    flowOperatorFlow.collect(StateCollector(8, this, result))
}
