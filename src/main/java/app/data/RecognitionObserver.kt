package app.data

import kotlinx.coroutines.CoroutineScope
import app.base.BaseRestRepository
import app.deeplink.CatchErrorLambda
import app.network9.OrganisationInfoFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Recognition observer handler
 */
class RecognitionObserver(
    private val viewModel: MobileContentModel
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: MobileContentModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    /**
     * Fetches organisation info with error id 21 and passes results to ApiResponseHandler with id
     * 2.
     */
    suspend fun run() {
        // The repository is the network provider's (configLazy holds the Glide request manager).
        val scope = viewModel.clientLazy.value as BaseRestRepository
        
        flow(OrganisationInfoFlow(scope))
            .catch(CatchErrorLambda(scope, 21))
            .collect(ApiResponseHandler(viewModel, 2))
    }
}
