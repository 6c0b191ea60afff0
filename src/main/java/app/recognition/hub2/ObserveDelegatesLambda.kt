/*
 * Collects DelegateNominateFlow into a ResourceCollector, passing appendCollection, resetList and
 * nominee through unchanged. Because catch sits before collect, only exceptions raised upstream
 * reach EmitErrorLambda, not those thrown by the collector.
 */
package app.recognition.hub2

import app.award.flow.DelegateNominateFlow
import app.award.flow.EmitErrorLambda
import app.fentelio.ResourceCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ObserveDelegatesLambda(private val viewModel: RecognitionComposeViewModel, private val appendCollection: Boolean, private val resetList: Boolean, private val nominee: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(DelegateNominateFlow(viewModel.repository20))
            .catch(EmitErrorLambda(viewModel.repository20))
            .collect(ResourceCollector(viewModel, appendCollection, resetList, nominee))
    }
}
