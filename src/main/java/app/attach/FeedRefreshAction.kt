package app.attach

import kotlinx.coroutines.CoroutineScope

import com.oblalin.aurora.zeus.model.feed.AttachedFile

/**
 * Coroutine body that hands [feedItem] to [AttachmentViewModel.markUploadFailed].
 */
class FeedRefreshAction(
    val repository: AttachmentViewModel,
    val feedItem: AttachedFile,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    /**
     * Passes the view model explicitly because markUploadFailed is called on the companion
     * object, not on an instance.
     */
    suspend operator fun invoke() {
        AttachmentViewModel.markUploadFailed(repository, feedItem)
    }
}
