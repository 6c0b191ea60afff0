package app.globalsearch.top

import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse

/**
 * Stores the [TopResponse] into the view model's top results and clears
 * the search-in-progress flag.
 */
class ApplyResponseAction(
    private val viewModel: TopSearchViewModel,
    private val response: TopResponse,
) {
    operator fun invoke() {
        // Results are published before the flag is cleared, so observers never see search finished
        // without results.
        viewModel.topResults.j(response)
        viewModel.searchInProgress = false
    }
}
