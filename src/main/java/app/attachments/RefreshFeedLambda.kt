/*
 * A suspend callback that only calls the owner's updateUploadState; the scope argument is not
 * used.
 */
package app.attachments

import kotlinx.coroutines.CoroutineScope

class RefreshFeedLambda(
    private val owner: AttachmentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateUploadState()
    }
}
