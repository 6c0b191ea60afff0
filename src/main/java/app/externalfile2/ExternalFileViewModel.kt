package app.externalfile2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attach.UploadRepository
import app.feed.viewmodel.BaseViewModel
import app.imageload.SingleEventLiveData
import app.model.auth.TokenResult
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ProgressState
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExternalFileViewModel(val externalFileRepo: UploadRepository = UploadRepository()) : BaseViewModel(null) {
     val fileState = MutableLiveData<Any?>()
     val urlEvent = SingleEventLiveData<OneTimeEvent<Any?>>()
     val clearEvent = SingleEventLiveData<OneTimeEvent<Any?>>()
     /** One-time share requests of the shown file. */
     val shareEvent = SingleEventLiveData<OneTimeEvent<Any?>>()
     val downloadState = MutableLiveData<Any?>()
     val progressState = MutableLiveData<Any?>()
     val resultEvent = SingleEventLiveData<Any?>()

    // Images, Google documents and other files are fetched with different export flags;
    // a file without a type is ignored.
    suspend fun openFile(tokenResult: TokenResult, externalFileData: ExternalFileData) {
        val docType = externalFileData.type
        // Matching is by substring and case-sensitive, so a type such as "image/JPEG" or "PNG24"
        // also counts as an image, while "jpeg" does not.
        if (docType != null && (docType.indexOf("JPEG") >= 0 || docType.indexOf("PNG") >= 0 || docType.indexOf(
                "JPG"
            ) >= 0)
        ) {
              // With no access token, nothing is requested and no event or state is emitted.
              tokenResult.accessToken?.let {
                  // Images skip the download state: the result goes out once through urlEvent, and
                  // the export flag is always false here.
                  externalFileRepo.tokenFlow(it, externalFileData.id, false)
                      .collect { result ->
                          urlEvent.postValue(OneTimeEvent(result))
                      }
              }
        } else if (docType == "GDOC" || docType == "GSLIDES" || docType == "GSHEET" || docType == "GDRAW") {
              tokenResult.accessToken?.let {
                  fetchFile(it, externalFileData, true)
              }
        } else if (docType != null) {
             tokenResult.accessToken?.let {
                 fetchFile(it, externalFileData, false)
              }
        }
    }

    /**
     * The file argument is not passed to the repository; only url and token reach it.
     */
    internal fun launchFileLoad(token: String, url: String?, file: ExternalFileData) {
        // Each call starts a new coroutine on the IO dispatcher; the body is saved under the
        // file's id and type and shown through downloadState.
        viewModelScope.launch(Dispatchers.IO) {
            externalFileRepo.getUrlFileToken(url, token)
                .collect(FileDownloadCollector(this@ExternalFileViewModel, file, 6))
        }
    }

    /**
     * The screen shows the loader until the saved file arrives in downloadState: an exported
     * Google document is kept only as a PDF (FileDownloadCollector kind 2), any other file as it
     * came (kind 1).
     */
    private suspend fun fetchFile(token: String, data: ExternalFileData, isGoogleType: Boolean) {
        downloadState.postValue(ProgressState)
        externalFileRepo.tokenFlow(
            token,
            data.id, isGoogleType
        )
            .collect(FileDownloadCollector(this, data, if (isGoogleType) 2 else 1))
    }


    /**
     * Google Drive: the Drive access token is fetched first; FileDownloadCollector kind 3 then
     * opens the file with it through openFile.
     */
    fun getGoogleDriveFile(data: ExternalFileData) {
        fileState.postValue(ProgressState)
        viewModelScope.launch(Dispatchers.IO) {
            externalFileRepo.efsTokenFetch().collect(FileDownloadCollector(this@ExternalFileViewModel, data, 3))
        }
    }

    /** Box: the Box token and file URL come first (FileDownloadCollector kind 0), then the file. */
    fun getBoxFile(data: ExternalFileData) {
        fileState.postValue(ProgressState)
        viewModelScope.launch(Dispatchers.IO) {
            FileFetchLambda(this@ExternalFileViewModel, data).invoke(this)
        }
    }

    /** OneDrive: the OneDrive token and file URL come first (kind 4), then the file. */
    fun getOneDriveFile(data: ExternalFileData) {
        fileState.postValue(ProgressState)
        viewModelScope.launch(Dispatchers.IO) {
            externalFileRepo.oneDriveTokenFetch(data).collect(FileDownloadCollector(this@ExternalFileViewModel, data, 4))
        }
    }

    /** SharePoint: the SharePoint token and file URL come first (kind 5), then the file. */
    fun getSharePointFile(data: ExternalFileData) {
        fileState.postValue(ProgressState)
        viewModelScope.launch(Dispatchers.IO) {
            externalFileRepo.sharePointTokenFetch(data).collect(FileDownloadCollector(this@ExternalFileViewModel, data, 5))
        }
    }
}
