/*
 * Feeds the popularSearch flow into a mode-2 ResultCollector, which builds the popular section;
 * upstream exceptions become ErrorState, which that mode ignores.
 */
package app.search2

import app.core.base.ErrorState
import kotlinx.coroutines.flow.catch

class RecentLoader(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(){
        viewModel.apply {
            mAutoCompleteRepo.popularSearch

                .catch {
                    emit(ErrorState(it))
                }
                .collect(ResultCollector(viewModel, 2))
        }
    }

    }
