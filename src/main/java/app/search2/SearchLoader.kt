/*
 * Runs the repository's external search for a JSON request body and passes the resulting states to
 * a StateCollector with the code 9, the view model and the raw query.
 */
package app.search2

import app.core.base.ErrorState
import app.data.StateCollector
import kotlinx.coroutines.flow.catch

class SearchLoader(private val viewModel: SearchViewModel, private val searchText: String,
                   private val searchQuery: String) {
    suspend operator fun invoke(){
        viewModel.apply {
            // searchText is the JSON body built in search(); searchQuery is the user's text, given
            // only to the collector.
            mAutoCompleteRepo.ExternalSearchState(searchText)
                .catch {
                    emit(ErrorState(it))
                }
                .collect(StateCollector(9,viewModel, searchQuery))
        }
    }

}
