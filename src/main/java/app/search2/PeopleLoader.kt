/*
 * Collects RecentSavedOfflineSearch(6) into a mode-3 ResultCollector, which builds the "Recent"
 * section and merges it with the cached popular one.
 */
package app.search2

import android.util.Log
import app.core.base.ErrorState
import kotlinx.coroutines.flow.catch

class PeopleLoader(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(){
        viewModel.apply {
            mAutoCompleteRepo.RecentSavedOfflineSearch(6)
                .catch {
                    // The exception is logged at ASSERT priority and then re-emitted as
                    // ErrorState, which mode 3 ignores, so a failure leaves searchState unchanged.
                    Log.println(Log.ASSERT,"Exception1-",it.message)
                    emit(ErrorState(it))
                }

                .collect(
                    ResultCollector(
                        viewModel,
                        3
                    )
                )
        }
    }

    }
