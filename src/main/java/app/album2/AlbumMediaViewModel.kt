package app.album2

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.album.zeus.SaveMediaToAlbumRequestZeus
import kotlinx.coroutines.launch
import app.album.data.AlbumRepository
import com.oblalin.aurora.commons.model.Resource
import app.imageload.QueuedLiveData
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.commons.model.album.zeus.AlbumMediaListItem
import com.oblalin.aurora.zeus.model.feed.AttachedFile

class AlbumMediaViewModel(
    val repository: AlbumRepository
) : ErrorViewModel(null) {

    val albumSaved = QueuedLiveData<Boolean>()
    val allSelected = QueuedLiveData<Boolean>()
    var contentId: String = ""
    var isOwnAlbum = false
    val mediaMap = HashMap<String?, Any?>()
    val mediaItems = ArrayList<AlbumMediaListItem>()
    val selectionState = QueuedLiveData<Boolean>()
    /** Why saving the picked media to the album failed; the screen shows it as a network failure. */
    val uploadLiveData = QueuedLiveData<Throwable>()
    var totalCount = 0

    fun addMediaItem(mediaFileItems: AttachedFile) {
        this.mediaItems.add(
            AlbumMediaListItem(
                id = mediaFileItems.fileId,
                uniqueId = mediaFileItems.uniqueId
            )
        )
        // allSelected turns true only when the selection count exactly equals totalCount. With
        // totalCount 0 it is false after the first add, because 0 != 1.
        this.allSelected.setValue(this.totalCount == this.mediaItems.size)
    }

    fun removeMediaItem(uniqueId: String?) {
        // Below API 24 removeIf is unavailable, so the whole removal is skipped and neither
        // mediaMap nor mediaItems change.
        if (Build.VERSION.SDK_INT >= 24) {
            this.mediaMap.remove(uniqueId)
            // Удаляет из выбранных элементы с данным uniqueId
            this.mediaItems.removeIf { it.uniqueId == uniqueId }
            // allSelected is recomputed after the removal. For example, totalCount 3 with 3
            // selected gives true, and removing one gives false.
            this.allSelected.setValue(this.totalCount == this.mediaItems.size)
        }
    }

    /** Saves the picked media to the album [contentId]; the result arrives in [handleResource]. */
    fun saveImagesToAlbum() {
        val request = SaveMediaToAlbumRequestZeus(ArrayList(mediaItems))
        viewModelScope.launch {
            SaveMediaToAlbumFlow(this@AlbumMediaViewModel, request).run()
        }
    }

    /** The result of saving the picked media to the album. */
    fun handleResource(resource: Resource<*>) {
        AddMediaToAlbumAction(resource, this).run()
    }
}
