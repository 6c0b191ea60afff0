/*
 * Suspend lambda that saves media to an album. It wraps the save request in a flow backed by the
 * view model's repository and routes failures to AddMediaErrorFlow. Emitted values go to a
 * StateFlowCollector bound to the view model.
 */
package app.awareness

import androidx.databinding.StateFlowCollector
import app.album.AddMediaErrorFlow
import app.album.SaveMediaToAlbumFlow
import com.oblalin.aurora.commons.model.album.SaveMediaToAlbumRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveMediaToAlbumLambda(
    private val mediaViewModel: MediaUploadViewModel,
    private val request: SaveMediaToAlbumRequest
) : suspend (CoroutineScope) -> Unit {
    /** The form its launcher uses, with the (unused) continuation slot. */
    constructor(mediaViewModel: MediaUploadViewModel, request: SaveMediaToAlbumRequest, continuation: Any?) : this(mediaViewModel, request)

    /**
     * The scope argument is unused, and the call suspends until the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow(SaveMediaToAlbumFlow(request, mediaViewModel.repository, null))
            .catch(AddMediaErrorFlow(mediaViewModel.repository, null, 1))
            .collect(StateFlowCollector(mediaViewModel, 4))
    }
}
