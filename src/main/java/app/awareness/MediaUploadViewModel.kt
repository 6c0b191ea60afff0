package app.awareness

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.album.AlbumApiSource
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.album.AddMediaToSiteServerRequest
import com.oblalin.aurora.commons.model.album.AlbumMediaListItem
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import error.ErrorViewModel
import app.imageload.QueuedLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * ViewModel for adding media (image/video) to a site's album.
 *
 * Holds:
 * - [pendingIds]     — the uploaded media items (id, uniqueId, isVideo) still tracked.
 * - [selectedItems]  — map of ID → completion state.
 * - [allDoneStatus]  — observable: true when every tracked item is marked done.
 * - [siteId]         — the ID sent with each add-media request.
 */
class MediaUploadViewModel(val repository: AlbumApiSource) : ErrorViewModel(null) {

    var pendingCount: Int = 0
    var loaded: Boolean = false
    val selectedItems = HashMap<String, Boolean>()
    var siteId: String = ""
    val pendingIds = ArrayList<AlbumMediaListItem>()
    val allDoneStatus: QueuedLiveData<Any?> = QueuedLiveData<Any?>()

    init {
        // instance that is not stored
        QueuedLiveData<Any?>()
    }

    val progressStatus: QueuedLiveData<Any?> = QueuedLiveData<Any?>()

    val errorStatus: QueuedLiveData<Any?> = QueuedLiveData<Any?>()

    /** False once an add-to-album request has finished, whatever its result. */
    val isAddingMedia: QueuedLiveData<Any?> = QueuedLiveData<Any?>()

    fun addToSite(mediaFileItems: AttachedFile) {
        val request = AddMediaToSiteServerRequest()
        request.id = siteId

        if (mediaFileItems.isImage()) {
            request.fileContentDocId = mediaFileItems.contentDocumentId
            request.fileDescription = mediaFileItems.title
            request.uniqueId = mediaFileItems.uniqueId
            // Images send an empty content version id rather than leaving it unset.
            request.fileContentVersionId = ""
        } else {
            request.videoId = mediaFileItems.mediaParams.id
            request.videoProvider = "native_video"
            request.videoTitle = mediaFileItems.kalturaFileObject.fileName
            request.videoUrl = mediaFileItems.mediaParams.dataUrl
        }

        // The request runs on the IO dispatcher; siteId is read when the request is built, before
        // launch.
        viewModelScope.launch(Dispatchers.IO) {
            AddMediaToSiteFlow(this@MediaUploadViewModel, mediaFileItems, request).collect()
        }
    }

    /** Returns true if the count matches and every tracked item is marked done; false when none are tracked. */
    fun allUploadsComplete(): Boolean {
        // Tracking is complete only when the counter and the map agree; a counter that drifts from
        // the map size reports not done.
        if (pendingCount != selectedItems.size) return false
        // An empty map yields false, so zero tracked items never counts as all done.
        return selectedItems.isNotEmpty() && selectedItems.entries.all { it.value }
    }

    /** Removes an ID from tracking, decrements the counter, and updates completion status. */
    fun removeUpload(contentVersionId: String?) {
        // Below API 24 nothing is removed and the counter is not decremented, since removeIf needs
        // API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            selectedItems.remove(contentVersionId)
            pendingIds.removeIf { it.uniqueId == contentVersionId }
            // The counter drops even when the id was not tracked, which can make it disagree with
            // selectedItems.
            pendingCount--
            allDoneStatus.value = allUploadsComplete()
        }
    }

    /** The result of saving the uploaded media to the album: tracks it and updates the progress. */
    fun handleResource(resource: Resource<*>) {
        AddMediaToAlbumLambda(resource, this).invoke()
    }
}
