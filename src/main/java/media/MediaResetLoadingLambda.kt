package media

import app.viewmodel.MediaViewModel
import kotlinx.coroutines.CoroutineScope

/** Ends a media search page's load, whatever its outcome: the screen stops showing it as loading. */
class MediaResetLoadingLambda(private val viewModel: MediaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading = false
        viewModel.loading.setValue(false)
    }
}
