package app.filesync

import androidx.lifecycle.h0_2
import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Loads an external (Google Drive or Dropbox) file for the preview screen: the storage token is
 * fetched first, then the file itself, which is saved to the cache directory.
 */
class ExternalFileViewModel(val externalFileRepo: ExternalFileRepository = ExternalFileRepository()) : BaseViewModel(null) {

    /** Results of the file commands; the preview screen toasts their failures. */
    val eventLiveData = h0_2<Any?>()

    /** The saved copy of a downloaded file, opened by the preview screen; null when saving it or a token or file request failed. */
    val fileCache = FileCacheLiveData()

    /** Replies of the Dropbox preview requests. */
    val contentFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Replies of the other preview requests. */
    val liveData = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    // The collectors set live data values, so the requests run on the main dispatcher (Retrofit's
    // suspend calls leave it for the network themselves).
    fun downloadGoogleDriveFile(file: ExternalFileData) {
        viewModelScope.launch {
            GoogleDriveTokenLoader(this@ExternalFileViewModel, file).load()
        }
    }

    /** The Dropbox token is fetched first; StateCollector then hands it to [getExtFile] with [path]. */
    fun downloadDropboxFile(path: String) {
        viewModelScope.launch {
            DropboxTokenLoader(this@ExternalFileViewModel, path).load()
        }
    }

    /**
     * Called with the Drive access token [result]: Google documents are exported as PDF and only a
     * PDF body is kept, any other file is downloaded and saved as it is.
     */
    fun routeFileByType(result: String, file: ExternalFileData) {
        val export = file.type == "GDOC" || file.type == "GSLIDES" || file.type == "GSHEET" || file.type == "GDRAW"
        viewModelScope.launch {
            externalFileRepo.downloadDriveFile(file.id, result, export)
                .onErrorEmit(externalFileRepo)
                .collect(FileCollector(this@ExternalFileViewModel, file, if (export) 1 else 0))
        }
    }

    /** Requests the Dropbox preview of the file at [path] with the access token [token]. */
    fun getExtFile(token: String, path: String) {
        viewModelScope.launch {
            externalFileRepo.getDropboxPreview(token, path)
                .onErrorEmit(externalFileRepo)
                .collect { contentFlow.emit(it) }
        }
    }

    /** Live data of the cached file whose clear replaces the value with the given one (null: no file). */
    class FileCacheLiveData : h0_2<Any?>() {
        fun clear(value: Any?) {
            setValue(value)
        }
    }
}
