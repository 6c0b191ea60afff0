package app.filesync

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Requests behind the external file preview: storage access tokens from the server, then the
 * file or its preview from the storage itself. Each flow emits one record per collection.
 */
class ExternalFileRepository : BaseRestRepository() {

    /** The Google Drive access token ([params] carries the action); the reply's result is the token. */
    fun getDriveToken(params: WeakHashMap<String, String>): Flow<AbstractRecord> = flow {
        emit(toResultSimple(restService.getExternalAccessToken(params)))
    }

    /** The Dropbox access token ([params] carries the action); the reply's result is the token. */
    fun getDropboxDetail(params: WeakHashMap<String, String>): Flow<AbstractRecord> = flow {
        emit(toResultSimple(restService.getExternalAccessToken(params)))
    }

    /**
     * The body of Drive file [fileId], read with [token]; with [export] the file is a Google
     * document and comes exported as PDF.
     */
    fun downloadDriveFile(fileId: String?, token: String, export: Boolean): Flow<AbstractRecord> = flow {
        val bearer = "Bearer $token"
        val response = if (export)
            externalRestService.getGoogleDrivePreviewMime(fileId, bearer)
        else
            externalRestService.getGoogleDrivePreview(fileId, bearer)
        // A missing reply fails the flow as the service being unavailable.
        emit(toResultSimple(response ?: throw IllegalStateException("ERROR_SERVICE_NOT_AVAILABLE")))
    }

    /** The external file storage (SharePoint / OneDrive) token ([params] carries the action); the reply's result holds access_token. */
    fun getEfsToken(params: WeakHashMap<String, String>): Flow<AbstractRecord> = flow {
        emit(toResultSimple(restService.getEFSToken(params)))
    }

    /**
     * The preview link of SharePoint / OneDrive item [fileId] in drive [rootDirectory], read with
     * the storage access token [token]; the reply's getUrl is the page to show.
     */
    fun getSharePointPreview(fileId: String, rootDirectory: String, token: String): Flow<AbstractRecord> = flow {
        val response = externalRestService.getSharePointPreview(fileId, rootDirectory, "Bearer $token")
        // A missing reply fails the flow as the service being unavailable.
        emit(toResultSimple(response ?: throw IllegalStateException("ERROR_SERVICE_NOT_AVAILABLE")))
    }

    /** The Dropbox preview of the file at [path], read with the access token [token]. */
    fun getDropboxPreview(token: String, path: String?): Flow<AbstractRecord> = flow {
        emit(toResultSimple(externalRestService.getDropBoxPreview(token, path)))
    }
}

/** A failure of the flow reaches the collector as an ErrorState carrying the mapped network error. */
fun Flow<AbstractRecord>.onErrorEmit(repository: BaseRepository): Flow<AbstractRecord> = catch { cause ->
    emit(ErrorState(null, "error", repository.toNetworkError(cause)))
}
