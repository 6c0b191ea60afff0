package app.awareness

import androidx.databinding.StateFlowCollector
import app.album.AddMediaErrorFlow
import app.album.SaveMediaToAlbumFlow
import com.oblalin.aurora.commons.model.album.SaveMediaToAlbumRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveMediaToAlbumLambda(
    private val mediaViewModel: MediaUploadViewModel,
    private val request: SaveMediaToAlbumRequest
) {
    /**
     * Save errors are handled by the catch stage before the collector receives results.
     */
    suspend fun invoke() {
        flow(SaveMediaToAlbumFlow(request, mediaViewModel.repository4, null))
            .catch(AddMediaErrorFlow(mediaViewModel.repository4, null, 1))
            .collect(StateFlowCollector(mediaViewModel, 4))
    }
}
