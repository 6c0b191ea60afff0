/*
 * Republishes sites through liveData and clears isLoading; ResetStateLambda wraps this for
 * launching.
 */
package app.sites.viewmodel

internal fun SitesViewModel.resetState() {
    // LiveData.setValue must run on the main thread.
    liveData.setValue(sites)
    isLoading = false
}

/** The launchable form of [resetState] for [viewModel]. */
class ResetStateLambda(
    private val viewModel: SitesViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.resetState()
    }
}
