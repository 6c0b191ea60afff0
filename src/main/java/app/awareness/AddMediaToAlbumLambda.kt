/*
 * Turns the result of adding media to an album into effects on MediaUploadViewModel. On success it
 * tracks one analytics event per pending item and sets progressStatus to true, and on error it
 * reports the throwable on the main dispatcher. In every case it clears isAddingMedia.
 */
package app.awareness

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class AddMediaToAlbumLambda(
    private val result: Resource<*>,
    private val mediaViewModel: MediaUploadViewModel
) {
    fun invoke() {
        when (result) {
            is Resource.Success -> {
                // An empty pending list sends no events, but progressStatus is still set.
                for (media in mediaViewModel.pendingIds) {
                    val isVideo = media.isVideo
                    val eventData = JSONObject()
                    try {
                        // loaded picks the album_type tag: true gives own_album and false gives
                        // public.
                        if (mediaViewModel.loaded) {
                            eventData.put("album_type", "own_album")
                        } else {
                            eventData.put("album_type", "public")
                        }
                        eventData.put("album_id", mediaViewModel.siteId)
                        if (isVideo) {
                            eventData.put("media_type", "video")
                        } else {
                            eventData.put("media_type", "image")
                        }
                    } catch (e: JSONException) {
                        // A failed put only prints the trace, and the event below is still tracked
                        // with whatever keys were set before the failure.
                        e.printStackTrace()
                    }
                    AnalyticsTracker.track(AnalyticsEvent.addMediaInAlbum, eventData)
                }
                mediaViewModel.progressStatus.setValue(true)
            }
            is Resource.Error -> {
                mediaViewModel.viewModelScope.launch(Dispatchers.Main) {
                    // An Error with no throwable still reaches reportError, with a placeholder
                    // Throwable in its place.
                    val throwable = (result as Resource.Error).throwable ?: Throwable("Genric")
                    mediaViewModel.reportError(throwable, 1, true)
                }
            }
            else -> {}
        }
        // This runs after every branch, including unhandled Resource states. Because launch
        // returns at once, the flag is cleared before the queued error report runs.
        mediaViewModel.isAddingMedia.setValue(false)
    }
}
