/*
 * Persists one Recent_search row through mAutoCompleteRepo; nothing is collected and no view model
 * state changes here.
 */
package app.search2

import com.oblalin.aurora.commons.database.core.tables.Recent_search

class RecentSaver(private val viewModel: SearchViewModel, private val recentSearch: Recent_search) {
    suspend operator fun invoke(){
        viewModel.apply {
            mAutoCompleteRepo.saveRecentSearch(recentSearch)

        }
    }

    }
