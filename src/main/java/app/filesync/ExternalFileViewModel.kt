package app.filesync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import app.core.base.AbstractRecord
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.model.auth.TokenResponse
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Loads an external (Google Drive or Dropbox) file for the preview screen: the storage token is
 * fetched first, then the file itself, which is saved to the cache directory.
 */
class ExternalFileViewModel(val externalFileRepo: ExternalFileRepository = ExternalFileRepository()) : BaseViewModel(null) {

    /** Results of the file commands; the preview screen toasts their failures. */
    val eventLiveData = MutableLiveData<Any?>()

    /** The saved copy of a downloaded file, opened by the preview screen; null when saving it or a token or file request failed. */
    val fileCache = FileCacheLiveData()

    /** Replies of the Dropbox preview requests. */
    val contentFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Replies of the other preview requests. */
    val liveData = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** SharePoint / OneDrive preview replies (the preview link), shown by the content flow launcher. */
    val loadState = MutableSharedFlow<AbstractRecord>(extraBufferCapacity = 1)

    /** The Dropbox preview replies as records, shown by the event flow launcher. */
    val downloadState: Flow<AbstractRecord>
        get() = contentFlow.filterIsInstance<AbstractRecord>()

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

    /**
     * SharePoint / OneDrive: the storage token is fetched first, then the preview link of item
     * [fileId] in drive [directoryId]; a failed token request is handed on as it came, a reply without a token as no data.
     */
    fun downloadFile(fileId: String, directoryId: String) {
        viewModelScope.launch {
            externalFileRepo.getEfsToken(WeakHashMap<String, String>().apply { put("action", "getEFSAccessToken") })
                .onErrorEmit(externalFileRepo)
                .collect { record ->
                    val token = if (record is SuccessState) (record.data as TokenResponse?)?.result?.accessToken else null
                    if (token != null) {
                        externalFileRepo.getSharePointPreview(fileId, directoryId, token)
                            .onErrorEmit(externalFileRepo)
                            .collect { loadState.emit(it) }
                    } else if (record is SuccessState) {
                        // A reply without a token has no preview to show.
                        loadState.emit(NoDataState(record.message))
                    } else {
                        loadState.emit(record)
                    }
                }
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
    class FileCacheLiveData : MutableLiveData<Any?>() {
        fun clear(value: Any?) {
            setValue(value)
        }
    }
}
