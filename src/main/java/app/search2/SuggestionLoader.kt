/*
 * Looks up people offline for a query and hands the results to a mode-1 ResultCollector, which
 * replaces searchState with pinned people rows.
 */
package app.search2

import android.util.Log
import app.core.base.ErrorState
import kotlinx.coroutines.flow.catch

class SuggestionLoader(private val viewModel: SearchViewModel, private val query: String) {
    suspend operator fun invoke(){
        viewModel.apply {
            // The query is wrapped in % characters on both sides before the lookup; exceptions are
            // logged and turned into ErrorState, which mode 1 ignores.
            mAutoCompleteRepo.peopleSearchOffline("%"+query+"%")
                .catch {
                    Log.println(Log.ASSERT,"Exception1-",it.message)
                    emit(ErrorState(it))
                }
                .collect(ResultCollector(viewModel, 1))
        }
    }

}
