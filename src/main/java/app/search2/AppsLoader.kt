/*
 * Streams the apps list from appsRepository into a mode-0 ResultCollector, turning any upstream
 * exception into an ErrorState so the collector resets appsLoaded.
 */
package app.search2

import app.core.base.ErrorState
import app.factory.fetchApps
import kotlinx.coroutines.flow.catch

class AppsLoader(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(){
        viewModel.apply {

            appsRepository.fetchApps()
                .catch {
                    emit(ErrorState(it))
                }
                .collect(ResultCollector(viewModel, 0))
        }
    }

}
