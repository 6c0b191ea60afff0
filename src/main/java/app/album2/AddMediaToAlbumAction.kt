/*
 * Turns the result of saving picked media to an album into view-model updates;
 * AlbumMediaViewModel.handleResource builds one per result and calls run once. A success logs one
 * analytics event per picked item and then marks the album saved. An error goes to
 * AlbumErrorAction on the main dispatcher.
 */
package app.album2

import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import app.core.session.AnalyticsUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Обработка результата сохранения медиа в альбом: при успехе шлёт событие аналитики
 * на каждый элемент, при ошибке запускает её обработку в main-потоке.
 */
internal class AddMediaToAlbumAction(
    private val resource: Resource<*>,
    private val viewModel: AlbumMediaViewModel
) {
    fun run() {
        if (resource is Resource.Success) {
            for (mediaItem in viewModel.mediaItems) {
                val analyticsData = JSONObject()
                try {
                    if (viewModel.isOwnAlbum) {
                        analyticsData.put("album_type", "own_album")
                    } else {
                        analyticsData.put("album_type", "public")
                    }
                    analyticsData.put("album_id", viewModel.contentId)
                    analyticsData.put("media_type", "image")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsUtils.logAnalyticsEvent(AnalyticsEvent.addMediaInAlbum, analyticsData)
            }
            viewModel.albumSaved.setValue(true)
        } else if (resource is Resource.Error) {
            // AlbumErrorAction runs in a launched coroutine, not inline in run().
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                AlbumErrorAction(resource, viewModel).run()
            }
        }
        // This runs for every resource, whatever its state.
        viewModel.emptyState.setValue(false)
    }
}
