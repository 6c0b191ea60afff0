/*
 * Puts the view model into its error state with an ERROR_SERVICE_NOT_AVAILABLE throwable and 1,
 * ignoring the scope.
 */
package app.album2

import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.CoroutineScope

class ServiceUnavailableTask(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showErrorState(Throwable("ERROR_SERVICE_NOT_AVAILABLE"), 1)
    }
}
