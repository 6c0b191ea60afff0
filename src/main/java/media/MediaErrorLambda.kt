package media

import app.core.base.ErrorState
import app.viewmodel.MediaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed media search page on the screen; with no results shown yet the error takes the
 * list's place.
 */
class MediaErrorLambda(private val viewModel: MediaViewModel, private val state: ErrorState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportError(state.throwable ?: Throwable(state.message), viewModel.items.size)
    }
}
