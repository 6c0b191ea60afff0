/*
 * Runs one expertise page load. It wraps ExpertiseListFlow for the request in a flow, sends
 * failures to CatchErrorLambda, and hands each value to ResourceCollector with the view model,
 * scope and both flags.
 */
package app.expertise2

import app.fentelio.ResourceCollector
import app.deeplink.CatchErrorLambda
import com.oblalin.aurora.commons.model.expertise.GetExpertiseRequest
import expertise.ExpertiseListFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FetchExpertiseLambda(private val viewModel: ExpertiseViewModel,
                           private val request: GetExpertiseRequest,
                           private val showLoader: Boolean,
                           private val clearList: Boolean) {

    suspend fun invoke(scope: CoroutineScope) {
        // catch only covers exceptions from upstream, meaning the flow and ExpertiseListFlow, not
        // ones thrown by the collector. invoke suspends until collection ends.
        flow<Any?> { emitAll(ExpertiseListFlow(request,
                viewModel.repository)()) }
                .catch(CatchErrorLambda(viewModel.repository))
                .collect(ResourceCollector(viewModel, scope, showLoader, clearList, 1))
    }

}
