package app.globalsearch.top

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse

/**
 * Stores the [TopResponse] into the view model's top results and clears
 * the search-in-progress flag.
 */
class ApplyResponseAction(
    private val viewModel: TopSearchViewModel,
    private val response: TopResponse?,
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: TopSearchViewModel, response: TopResponse?, continuation: Any?) : this(viewModel, response)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        // Results are published before the flag is cleared, so observers never see search finished
        // without results.
        viewModel.topResults.value = response
        viewModel.searchInProgress = false
    }
}
